package app.obtetix.net

import app.obtetix.sync.SyncApi
import kotlin.reflect.KType
import kotlin.reflect.typeOf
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
import unnamed.sw1
import unnamed.tv1
import unnamed.xu1

/**
 * Cliente HTTP do servidor.
 *
 * Implementa [SyncApi].
 */
class ServerApi(
    val baseUrl: String,
    private val manageTokens: Boolean,
    private val http: xu1,
) : SyncApi {

    /**
     * While null, authenticated requests go out with no access token.
     */
    var tokens: Tokens? = null

    /**
     * Abre um convite pelo código.
     * Lança [ApiException] quando o servidor responde com erro.
     */
    suspend fun claimInvite(codigo: String): InviteClaim {
        val path = "convites/$codigo/abrir/"
        val body: f82? = f82(e91.s)
        val authed = true

        // Monta a requisição em JSON para o caminho, com o token de acesso atual.
        fun buildRequest(): jw1 {
            val builder = jw1()
            // Trailing slashes are trimmed so a base URL of "host/" still yields
            // "host/api/v1/convites/ABC/abrir/" without a double slash.
            pp4.c(builder.a, "${baseUrl.trimEnd('/')}/api/v1/$path")
            builder.b(tv1.c)
            if (authed) {
                tokens?.let { p43.d(builder, it.access) }
            }
            j52.w(builder, eo0.a)
            builder.d = body ?: q13.a
            // If the body type can't be resolved, null is passed on and the request is still
            // built.
            val bodyType: KType? = try {
                typeOf<f82>()
            } catch (e: Throwable) {
                null
            }
            rj0.v(f82::class, false, bodyType, builder)
            return builder
        }

        // buildRequest reads tokens on every call, so the retry below carries whatever access
        // token tokens holds after refresh() instead of the rejected one.
        var response: sw1 = m81(buildRequest(), http).C()
        // Token expirado: renova e repete a requisição uma vez.
        if (manageTokens && response.e() == fx1.c0 && authed && refresh()) {
            response = m81(buildRequest(), http).C()
        }
        if (pn2.z(response.e())) {
            val resultType: KType? = try {
                typeOf<InviteClaim>()
            } catch (e: Throwable) {
                null
            }
            return response.D().a(fo4(InviteClaim::class, false, resultType)) as InviteClaim
        }
        val status = response.e().s
        throw ApiException(status, message(in2.l(response, fd0.a)))
    }
}
