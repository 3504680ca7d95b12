package app.obtetix.net

import app.obtetix.crypto.KdfParams
import app.obtetix.sync.SyncApi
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
import unnamed.tv1
import unnamed.xu1
import unnamed.zo3

/**
 * Cliente HTTP nativo do servidor Obtetix — implementa a interface
 * [SyncApi] da camada `sync`.
 *
 * Com [manageTokens], uma resposta 401 dispara a renovação dos tokens e o
 * pedido é repetido uma vez.
 *
 * @property baseUrl URL base do servidor (sem `/api/v1/`).
 * @property http cliente HTTP usado em todos os pedidos.
 */
class ServerApi(
    val baseUrl: String,
    private val http: xu1,
    private val manageTokens: Boolean,
) : SyncApi {

    private var tokens: Tokens? = null

    /** Tokens atuais da sessão (null = não logado). */
    fun getTokens(): Tokens? = tokens

    // --- conta: troca de senha --------------------------------------------

    /**
     * Troca a senha da conta em `conta/senha/`, autenticado com o Bearer
     * atual. Em 401, com [manageTokens], renova os tokens e repete o pedido
     * uma vez. Uma resposta sem sucesso vira [ApiException] com o status HTTP
     * e a mensagem do corpo; em sucesso, os tokens da sessão são descartados.
     */
    suspend fun changePassword(
        currentPassword: String,
        currentVerifier: String,
        currentKdf: KdfParams,
        newVerifier: String,
    ) {
        val path = "conta/senha/"
        val body = ChangePassword(currentPassword, currentVerifier, currentKdf, newVerifier)
        // trimEnd keeps a single slash whether or not baseUrl ends in one: "base/" and "base" both
        // give "base/api/v1/conta/senha/".
        val url = baseUrl.trimEnd('/') + "/api/v1/" + path
        var resp = m81(jw1().apply {
            pp4.c(a, url)
            b(tv1.c)
            getTokens()?.let { p43.d(this, it.access) }
            j52.w(this, eo0.a)
            d = body
            val bodyType = try {
                zo3.c(ChangePassword::class.java)
            } catch (e: Throwable) {
                null
            }
            rj0.v(zo3.a(ChangePassword::class.java), false, bodyType, this)
        }, http).C()
        // 401: renova os tokens e repete o mesmo pedido uma única vez
        if (manageTokens && resp.e() == fx1.c0 && refresh()) {
            // The request is rebuilt rather than resent, and getTokens() is read again so the
            // renewed access token goes into the Bearer header. A second 401 gets no further
            // retry.
            resp = m81(jw1().apply {
                pp4.c(a, url)
                b(tv1.c)
                getTokens()?.let { p43.d(this, it.access) }
                j52.w(this, eo0.a)
                d = body
                val bodyType = try {
                    zo3.c(ChangePassword::class.java)
                } catch (e: Throwable) {
                    null
                }
                rj0.v(zo3.a(ChangePassword::class.java), false, bodyType, this)
            }, http).C()
        }
        // This check runs after the possible retry, so a second 401 also ends as ApiException.
        if (!pn2.z(resp.e())) {
            val code = resp.e().s
            val m = message(in2.l(resp, fd0.a))
            throw ApiException(code, m)
        }
        val jsonType = try {
            zo3.c(f82::class.java)
        } catch (e: Throwable) {
            null
        }
        // If decoding the success body throws, the next line is not reached and the session tokens
        // are kept.
        resp.D().a(fo4(zo3.a(f82::class.java), false, jsonType)) as f82
        // After a successful change, getTokens() returns null, as when not logged in.
        this.tokens = null
    }
}
