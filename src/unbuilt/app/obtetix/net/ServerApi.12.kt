/*
 * Signs in with a passkey: passkeyLogin sends a PasskeyAssert body to api/v1/conta/passkey/entrar/
 * under the base URL, without a bearer token. A failing status is thrown as ApiException;
 * otherwise the body is decoded as PasskeyLogin and, when manageTokens is on, its token pair is
 * kept in the tokens field.
 */
package app.obtetix.net

import app.obtetix.sync.SyncApi
import kotlin.reflect.typeOf
import unnamed.aa4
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
import unnamed.rj0
import unnamed.sw1
import unnamed.tv1
import unnamed.xu1

class ServerApi(
    private val http: xu1,
    /** When true, a 401 triggers a token refresh and retry, and logins store the returned tokens. */
    private val manageTokens: Boolean,
) : SyncApi {

    /**
     * Null until a passkey login succeeds with manageTokens on, and each such login replaces it.
     */
    private var tokens: Tokens? = null

    suspend fun passkeyLogin(credential: String, message: f82): PasskeyLogin {
        val body = PasskeyAssert(credential, message)
        val path = "conta/passkey/entrar/"
        // Passkey sign-in goes out without a bearer token and is not retried after a refresh.
        val auth = false
        val retry = false

        val request = jw1()
        pp4.c(request.a, "${aa4.x0(getBaseUrl(), '/')}/api/v1/$path")
        request.b(tv1.c)
        j52.w(request, eo0.a)
        request.d = body
        rj0.v(
            PasskeyAssert::class,
            false,
            try { typeOf<PasskeyAssert>() } catch (e: Throwable) { null },
            request,
        )
        var response: sw1 = m81(request, http).C()

        // A second request goes out only when manageTokens is on, the status equals fx1.c0, retry
        // is set and refresh() returns true; it repeats the first and adds the stored access token
        // only if auth is set.
        if (manageTokens && response.e() == fx1.c0 && retry && refresh()) {
            val retried = jw1()
            pp4.c(retried.a, "${aa4.x0(getBaseUrl(), '/')}/api/v1/$path")
            retried.b(tv1.c)
            if (auth) {
                getTokens()?.let { p43.d(retried, it.access) }
            }
            j52.w(retried, eo0.a)
            retried.d = body
            rj0.v(
                PasskeyAssert::class,
                false,
                try { typeOf<PasskeyAssert>() } catch (e: Throwable) { null },
                retried,
            )
            response = m81(retried, http).C()
        }

        if (!pn2.z(response.e())) {
            val status = response.e().s
            // Carries the numeric status together with a message built from the response body.
            throw ApiException(status, this.message(in2.l(response, fd0.a)))
        }

        val login = response.D().a(
            fo4(
                PasskeyLogin::class,
                false,
                try { typeOf<PasskeyLogin>() } catch (e: Throwable) { null },
            )
        ) as PasskeyLogin
        // With token management off, the caller gets the tokens only through the returned login.
        if (manageTokens) {
            tokens = Tokens(login.access, login.refresh)
        }
        return login
    }

}
