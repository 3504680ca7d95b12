package app.obtetix.net

import app.obtetix.sync.SyncApi
import kotlin.reflect.typeOf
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

/** Client for the server's `/api/v1/` endpoints. Requests carry the access token
 *  held in [tokens] when there is one. */
class ServerApi(
    val baseUrl: String,
    /** When true, a request answered with 401 refreshes the tokens and is sent once more. */
    private val manageTokens: Boolean,
    private val http: xu1,
) : SyncApi {

    var tokens: Tokens? = null
        private set

    // -- anexos ------------------------------------------------------------------------

    /** Remove an anexo. Failures other than a 401 are not reported. */
    suspend fun deleteFile(familyId: String, fileId: String) {
        val path = "familias/$familyId/anexos/$fileId/"
        val request = jw1()
        pp4.c(request.a, "${baseUrl.trimEnd('/')}/api/v1/$path")
        request.b(tv1.e)
        tokens?.let { p43.d(request, it.access) }
        val response = m81(request, http).C()
        // On 401 the tokens are refreshed and the request is repeated once.
        if (manageTokens && response.e() == fx1.c0 && refresh()) {
            // The retry reads tokens again after refresh(), so it carries the new access token.
            val retry = jw1()
            pp4.c(retry.a, "${baseUrl.trimEnd('/')}/api/v1/$path")
            retry.b(tv1.e)
            tokens?.let { p43.d(retry, it.access) }
            m81(retry, http).C()
        }
    }

    // -- invites -----------------------------------------------------------------------

    /** Creates an invite in the family; a failed request throws [ApiException]. */
    suspend fun createInvite(
        familyId: String,
        nome: String,
        phoneDeviceId: String,
        kind: Int,
        telefone: String,
        days: Int,
    ) {
        val path = "familias/$familyId/convites/"
        // Built once so both attempts send the same body.
        val invite = NewInvite(nome, phoneDeviceId, kind, telefone, days)
        val request = jw1()
        pp4.c(request.a, "${baseUrl.trimEnd('/')}/api/v1/$path")
        request.b(tv1.c)
        tokens?.let { p43.d(request, it.access) }
        j52.w(request, eo0.a)
        request.d = invite
        rj0.v(NewInvite::class, false, try { typeOf<NewInvite>() } catch (e: Throwable) { null }, request)
        // Reassigned by the retry, so the status checked below is from the last attempt.
        var response = m81(request, http).C()
        // On 401 the tokens are refreshed and the request is repeated once.
        if (manageTokens && response.e() == fx1.c0 && refresh()) {
            val retry = jw1()
            pp4.c(retry.a, "${baseUrl.trimEnd('/')}/api/v1/$path")
            retry.b(tv1.c)
            tokens?.let { p43.d(retry, it.access) }
            j52.w(retry, eo0.a)
            retry.d = invite
            rj0.v(NewInvite::class, false, try { typeOf<NewInvite>() } catch (e: Throwable) { null }, retry)
            response = m81(retry, http).C()
        }
        if (pn2.z(response.e())) {
            response.D().a(fo4(f82::class, false, try { typeOf<f82>() } catch (e: Throwable) { null })) as f82
            return
        }
        // A failed retry is reported with its own status, not the first one.
        val status = response.e().s
        throw ApiException(status, message(in2.l(response, fd0.a)))
    }
}
