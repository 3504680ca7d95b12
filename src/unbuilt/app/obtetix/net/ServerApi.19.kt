/*
 * Starts account recovery by posting a Recovery built from the username and recovery code to
 * conta/recuperar/ under baseUrl's /api/v1/, then decoding the reply as AccountKeys. Each request
 * is built on a new jw1 and sent through http via m81. A failing status becomes an ApiException.
 */
package app.obtetix.net

import app.obtetix.crypto.AccountKeys
import app.obtetix.sync.SyncApi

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
import unnamed.rj0
import unnamed.sw1
import unnamed.tv1
import unnamed.xu1

/** Tokens de acesso e de renovação. */
data class Tokens(
    val access: String,
    val refresh: String,
)

/** Camada de rede do Obtetix. */
class ServerApi(
    val baseUrl: String,
    private val manageTokens: Boolean,
    private val http: xu1,
) : SyncApi {

    /**
     * Holds the current access and refresh pair; while it is null, no access token is attached to
     * a repeated request.
     */
    var tokens: Tokens? = null

    suspend fun recoveryStart(username: String, recoveryCode: String): AccountKeys {
        val body = Recovery(username, recoveryCode)
        val path = "conta/recuperar/"
        // These flags decide whether the access token is attached and whether a 401 may lead to
        // one repeat.
        val authenticated = false
        val retry = false

        // Pedido JSON por POST, sem autenticação.
        val request = jw1()
        pp4.c(request.a, "${aa4.x0(baseUrl, '/')}/api/v1/$path")
        request.b(tv1.c)
        j52.w(request, eo0.a)
        request.d = body
        // Type information for Recovery goes with the request; if typeOf throws, null is passed
        // instead.
        rj0.v(Recovery::class, false, try { typeOf<Recovery>() } catch (e: Throwable) { null }, request)
        var response: sw1 = m81(request, http).C()

        // Com 401, renova os tokens e repete o pedido uma vez.
        if (manageTokens && response.e() == fx1.c0 && retry) {
            // The repeat is built anew with the same body, and only after refresh() reports
            // success.
            if (refresh()) {
                val retryRequest = jw1()
                pp4.c(retryRequest.a, "${aa4.x0(baseUrl, '/')}/api/v1/$path")
                retryRequest.b(tv1.c)
                if (authenticated) {
                    val current = tokens
                    if (current != null) {
                        p43.d(retryRequest, current.access)
                    }
                }
                j52.w(retryRequest, eo0.a)
                retryRequest.d = body
                rj0.v(Recovery::class, false, try { typeOf<Recovery>() } catch (e: Throwable) { null }, retryRequest)
                response = m81(retryRequest, http).C()
            }
        }

        if (pn2.z(response.e())) {
            val accountKeysType = fo4(
                AccountKeys::class,
                false,
                try { typeOf<AccountKeys>() } catch (e: Throwable) { null },
            )
            return response.D().a(accountKeysType) as AccountKeys
        }
        val status = response.e().s
        // Any status that pn2.z rejects ends here, with the numeric status and a message read from
        // the response.
        throw ApiException(status, message(in2.l(response, fd0.a)))
    }
}
