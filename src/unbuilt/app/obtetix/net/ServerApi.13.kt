/*
 * Fetches the passkey login options from the server and returns them as a PasskeyOptions value, or
 * throws an ApiException when the response is rejected. The URL is baseUrl with its trailing
 * slashes trimmed, followed by api/v1 and the endpoint path. A base ending in any number of
 * slashes therefore gives exactly one slash before api.
 */
package app.obtetix.net

import app.obtetix.sync.SyncApi

import unnamed.e91
import unnamed.eo0
import unnamed.f82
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
import unnamed.tv1
import unnamed.xu1
import kotlin.reflect.typeOf

class ServerApi(
    val baseUrl: String,
    private var tokens: Tokens? = null,
    private val manageTokens: Boolean = false,
    private val http: xu1,
) : SyncApi {
    suspend fun passkeyLoginOptions(): PasskeyOptions {
        val path = "conta/passkey/opcoes/"
        val body: f82? = f82(e91.s)
        // This endpoint is called without a bearer token and without a retry after a token refresh.
        val authorized = false
        val retryOnUnauthorized = false

        val builder = jw1()
        pp4.c(builder.a, "${baseUrl.trimEnd('/')}/api/v1/conta/passkey/opcoes/")
        builder.b(tv1.c)
        j52.w(builder, eo0.a)
        builder.d = body
        rj0.v(f82::class, false, try { typeOf<f82>() } catch (e: Throwable) { null }, builder)
        // resp is a var so that the retry branch can replace the first response.
        var resp = m81(builder, http).C()

        // A second attempt needs token management to be on, a status equal to fx1.c0, the
        // endpoint's retry flag, and refresh() returning true.
        if (manageTokens && resp.e() == fx1.c0 && retryOnUnauthorized) {
            if (refresh()) {
                // The retry is rebuilt from scratch with the same path and method. The stored
                // access token is added only for authorized endpoints and only when tokens exist.
                val retry = jw1()
                pp4.c(retry.a, "${baseUrl.trimEnd('/')}/api/v1/$path")
                retry.b(tv1.c)
                if (authorized) {
                    val current = getTokens()
                    if (current != null) {
                        p43.d(retry, current.access)
                    }
                }
                j52.w(retry, eo0.a)
                // When there is no body, q13.a is sent in its place.
                if (body == null) {
                    retry.d = q13.a
                    rj0.v(f82::class, false, try { typeOf<f82>() } catch (e: Throwable) { null }, retry)
                } else {
                    retry.d = body
                    rj0.v(f82::class, false, try { typeOf<f82>() } catch (e: Throwable) { null }, retry)
                }
                resp = m81(retry, http).C()
            }
        }

        // Any status that pn2.z does not accept falls through to the throw below, which carries
        // the numeric status and a message built from the response.
        if (pn2.z(resp.e())) {
            val type = fo4(
                PasskeyOptions::class,
                false,
                try { typeOf<PasskeyOptions>() } catch (e: Throwable) { null },
            )
            return resp.D().a(type) as PasskeyOptions
        }
        val status = resp.e().s
        throw ApiException(status, message(in2.l(resp, fd0.a)))
    }

}
