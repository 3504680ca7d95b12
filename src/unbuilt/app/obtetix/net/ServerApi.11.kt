/*
 * ServerApi sends account requests to the server's /api/v1/ endpoints and attaches the stored
 * access token as a bearer header when one is held. If a client id was configured, a 401 reply
 * leads to one call to refresh() and, when that returns true, one rebuilt retry using whatever
 * tokens then holds. Any 2xx reply returns normally, and every other status throws ApiException
 * with the status code and message() applied to the body text.
 */
package app.obtetix.net

import app.obtetix.sync.SyncApi
import unnamed.ContentTypes
import unnamed.HttpClient
import unnamed.HttpMethod
import unnamed.HttpRequestBuilder
import unnamed.HttpStatement
import unnamed.HttpStatusCode
import unnamed.JsonObject
import unnamed.bearerAuth
import unnamed.body
import unnamed.bodyAsText
import unnamed.contentType
import unnamed.isSuccess
import unnamed.setBody
import unnamed.takeFrom

class ServerApi(
  baseUrl: String,
  redirectUri: String,
  clientId: String,
  private val http: HttpClient
) : SyncApi {
  val baseUrl: String = baseUrl.trim()
  val redirectUri: String = redirectUri.trim()
  val clientId: String = clientId.trim()

  /**
   * Refresh and retry happen only when the trimmed client id is non-empty; with a blank id, a 401
   * is thrown straight away.
   */
  private val manageTokens = this.clientId.isNotEmpty()

  /**
   * Every request reads this, and null means no Authorization header is sent.
   */
  var tokens: Tokens? = null
    private set

  suspend fun newRecovery(email: String, code: String, password: String) {
    val body = NewRecovery(email, code, password)
    val path = "conta/recuperacao/"
    // trimEnd('/') stops a doubled slash, so "host/" and "host" both give
    // "host/api/v1/conta/recuperacao/".
    val url = baseUrl.trimEnd('/') + "/api/v1/" + path
    val builder = HttpRequestBuilder()
    builder.url.takeFrom(url)
    builder.method = HttpMethod.Post
    val current = tokens
    if (current != null) {
      builder.bearerAuth(current.access)
    }
    builder.contentType(ContentTypes.Json)
    builder.setBody(body)
    var response = HttpStatement(builder, http).execute()
    if (manageTokens) {
      if (response.status == HttpStatusCode.Unauthorized) {
        // Retry once with a refreshed access token.
        if (refresh()) {
          val retry = HttpRequestBuilder()
          retry.url.takeFrom(url)
          retry.method = HttpMethod.Post
          // tokens is read again here, so the retry carries the token that refresh() left behind.
          val refreshed = tokens
          if (refreshed != null) {
            retry.bearerAuth(refreshed.access)
          }
          retry.contentType(ContentTypes.Json)
          retry.setBody(body)
          response = HttpStatement(retry, http).execute()
        }
      }
    }

    if (response.status.isSuccess()) {
      // The reply is read as a JsonObject and the result is discarded.
      response.body<JsonObject>()
      return
    }
    throw ApiException(
      response.status.value,
      message(response.bodyAsText())
    )
  }

  @Throws(ApiException::class)
  suspend fun passkeyDelete(id: Long) {
    val path = "conta/passkeys/$id/"
    val url = baseUrl.trimEnd('/') + "/api/v1/" + path
    val builder = HttpRequestBuilder()
    builder.url.takeFrom(url)
    builder.method = HttpMethod.Delete
    val current = tokens
    if (current != null) {
      builder.bearerAuth(current.access)
    }
    var response = HttpStatement(builder, http).execute()
    if (manageTokens) {
      if (response.status == HttpStatusCode.Unauthorized) {
        // Retry once with a refreshed access token.
        if (refresh()) {
          val retry = HttpRequestBuilder()
          retry.url.takeFrom(url)
          retry.method = HttpMethod.Delete
          val refreshed = tokens
          if (refreshed != null) {
            retry.bearerAuth(refreshed.access)
          }
          response = HttpStatement(retry, http).execute()
        }
      }
    }

    // Unlike newRecovery, this method does not read a success body.
    if (response.status.isSuccess()) return
    throw ApiException(
      response.status.value,
      message(response.bodyAsText())
    )
  }
}
