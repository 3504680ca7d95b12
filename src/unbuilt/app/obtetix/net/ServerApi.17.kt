/*
 * Sends sync pushes and attachment uploads to a server under an /api/v1 path built from the
 * supplied base URL. Each call builds a request, adds the current access token when one exists,
 * and runs it on the client held in http. If tokens were given at construction, a 401 reply leads
 * to one refresh() and, when that succeeds, one identical retry. A status accepted by pn2.z ends
 * the call; any other throws ApiException.
 */
package app.obtetix.net

import app.obtetix.sync.PushItem
import app.obtetix.sync.PushResult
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
import unnamed.q13
import unnamed.rj0
import unnamed.tv1
import unnamed.xu1

class ServerApi @kotlin.jvm.JvmOverloads constructor(
    private val baseUrl: () -> String,
    private var tokens: Tokens? = null,
    private val storeTokens: (Tokens?) -> Unit = {},
) : SyncApi {
  // This is fixed at construction, so passing no Tokens turns the refresh-and-retry path off for
  // the life of the object.
  private val manageTokens: Boolean = tokens != null
  private val http = xu1()

  /* ------- registros ------- */

  override suspend fun push(familia: String, items: List<PushItem>): PushResult {
    val path = "familias/$familia/registros/"
    // The body is built once, so the retry sends the same items.
    val body = Push(items)
    var r =
        m81(jw1().apply {
          pp4.c(a, "${aa4.x0(getBaseUrl(), '/')}/api/v1/$path")
          b(tv1.c)
          getTokens()?.let { p43.d(this, it.access) }
          j52.w(this, eo0.a)
          d = body
          rj0.v(Push::class, false, try { typeOf<Push>() } catch (e: Throwable) { null }, this)
        }, http).C()
    // On 401, refresh the tokens once and repeat the request
    if (manageTokens && r.e() == fx1.c0 && refresh()) {
      // The request is rebuilt so that getTokens() supplies the refreshed access token; a second
      // 401 is not retried.
      r =
          m81(jw1().apply {
            pp4.c(a, "${aa4.x0(getBaseUrl(), '/')}/api/v1/$path")
            b(tv1.c)
            getTokens()?.let { p43.d(this, it.access) }
            j52.w(this, eo0.a)
            d = body
            rj0.v(Push::class, false, try { typeOf<Push>() } catch (e: Throwable) { null }, this)
          }, http).C()
    }
    if (pn2.z(r.e())) {
      return r.D().a(
          fo4(PushResult::class, false, try { typeOf<PushResult>() } catch (e: Throwable) { null })
      ) as PushResult
    }
    // A 401 reaches here when refresh was skipped or failed.
    val code = r.e().s
    throw ApiException(code, message(in2.l(r, fd0.a)))
  }

  /* ------- anexos ------- */

  suspend fun putFile(familia: String, id: String, bytes: ByteArray?) {
    val path = "familias/$familia/anexos/$id/"
    var r =
        m81(jw1().apply {
          pp4.c(a, "${aa4.x0(getBaseUrl(), '/')}/api/v1/$path")
          b(tv1.d)
          getTokens()?.let { p43.d(this, it.access) }
          j52.w(this, eo0.b)
          // A null bytes sends q13.a as the body instead.
          d = bytes ?: q13.a
          rj0.v(ByteArray::class, false, try { typeOf<ByteArray>() } catch (e: Throwable) { null }, this)
        }, http).C()
    // On 401, refresh the tokens once and repeat the request
    if (manageTokens && r.e() == fx1.c0 && refresh()) {
      r =
          m81(jw1().apply {
            pp4.c(a, "${aa4.x0(getBaseUrl(), '/')}/api/v1/$path")
            b(tv1.d)
            getTokens()?.let { p43.d(this, it.access) }
            j52.w(this, eo0.b)
            d = bytes ?: q13.a
            rj0.v(ByteArray::class, false, try { typeOf<ByteArray>() } catch (e: Throwable) { null }, this)
          }, http).C()
    }
    // On success the reply body is not read.
    if (pn2.z(r.e())) return
    val code = r.e().s
    throw ApiException(code, message(in2.l(r, fd0.a)))
  }

}
