/*
 * Implements SyncApi against a server at baseUrl, with a login call that sends a Login body to the
 * token endpoint and decodes a successful reply as Tokens. When manageTokens is true, the decoded
 * pair is stored in tokens, and the retry path reads it to attach the access token. A status that
 * pn2.z does not accept becomes an ApiException.
 */
package app.obtetix.net

import app.obtetix.sync.SyncApi
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import unnamed.aa4
import unnamed.eo0
import unnamed.fd0
import unnamed.fo4
import unnamed.fx1
import unnamed.in2
import unnamed.j52
import unnamed.jw1
import unnamed.m81
import unnamed.p43
import unnamed.pn2
import unnamed.pp4
import unnamed.q13
import unnamed.rj0
import unnamed.sw1
import unnamed.tv1
import unnamed.xu1

class ServerApi(
    val baseUrl: String,
    private val http: xu1,
    private val manageTokens: Boolean,
) : SyncApi {

    /**
     * Only this class can assign the pair, and login assigns it only when manageTokens is true.
     */
    var tokens: Tokens? = null
        private set

    /**
     * Requests a JWT pair at `/api/v1/auth/token/`. The request is sent without a bearer token
     * and without a refresh retry; when [manageTokens] is set the returned pair is kept.
     */
    suspend fun login(username: String, password: String, device: String): Tokens {
        val path = "auth/token/"
        val auth = false
        val retry = false
        val login = Login(username, password, device)

        val builder = jw1()
        pp4.c(builder.a, aa4.x0(baseUrl, '/') + "/api/v1/auth/token/")
        builder.b(tv1.c)
        j52.w(builder, eo0.a)
        builder.d = login
        // If typeOf throws, rj0.v receives a null KType instead of the exception escaping.
        val loginType: KType? = try {
            typeOf<Login>()
        } catch (e: Throwable) {
            null
        }
        rj0.v(Login::class, false, loginType, builder)
        // This is a var because the retry path may replace it with the second attempt's response.
        var response: sw1 = m81(builder, http).C()

        // A rejected token gets one refresh and a second attempt.
        if (manageTokens && response.e() == fx1.c0 && retry && refresh()) {
            val retryBuilder = jw1()
            pp4.c(retryBuilder.a, aa4.x0(baseUrl, '/') + "/api/v1/" + path)
            retryBuilder.b(tv1.c)
            if (auth) {
                // The access token is attached only when a stored pair exists; otherwise the
                // request goes out without one.
                val current = tokens
                if (current != null) {
                    p43.d(retryBuilder, current.access)
                }
            }
            j52.w(retryBuilder, eo0.a)
            if (login == null) {
                retryBuilder.d = q13.a
                val retryType: KType? = try {
                    typeOf<Login>()
                } catch (e: Throwable) {
                    null
                }
                rj0.v(Login::class, false, retryType, retryBuilder)
            } else {
                retryBuilder.d = login
                val retryType: KType? = try {
                    typeOf<Login>()
                } catch (e: Throwable) {
                    null
                }
                rj0.v(Login::class, false, retryType, retryBuilder)
            }
            response = m81(retryBuilder, http).C()
        }

        if (pn2.z(response.e())) {
            val tokensType: KType? = try {
                typeOf<Tokens>()
            } catch (e: Throwable) {
                null
            }
            // The body is decoded with a Tokens descriptor, and the cast throws if the result is
            // not Tokens.
            val received = response.D().a(fo4(Tokens::class, false, tokensType)) as Tokens
            if (manageTokens) {
                this.tokens = received
            }
            return received
        }
        // The failure message is built from the response text together with the numeric status s.
        val status = response.e().s
        throw ApiException(status, message(in2.l(response, fd0.a)))
    }
}
