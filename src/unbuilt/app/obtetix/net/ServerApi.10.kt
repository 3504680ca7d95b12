/*
 * Fetches one family's members from the server's versioned API as a SyncApi implementation. A
 * request gets the access value from rj0.g when one is returned and is sent through the http
 * client. With token management on and a status of fx1.c0, refresh() may allow one rebuilt retry.
 * Accepted statuses decode into a List of Member, and others throw ApiException.
 */
package app.obtetix.net

import app.obtetix.sync.SyncApi
import unnamed.fd0
import unnamed.fo4
import unnamed.fx1
import unnamed.in2
import unnamed.io4
import unnamed.jw1
import unnamed.m81
import unnamed.p43
import unnamed.pn2
import unnamed.rj0
import unnamed.sw1
import unnamed.tv1
import unnamed.xu1
import unnamed.zo3

class ServerApi(val baseUrl: String, private val http: xu1, private val manageTokens: Boolean) : SyncApi {

    private var tokens: Tokens? = null

    /** Members of the given family. */
    suspend fun members(familyId: String): List<Member> {
        val path = "familias/$familyId/membros/"
        // trimEnd drops every trailing slash, so a base ending in "/" or "//" still gives exactly
        // one slash before "api".
        val url = "${baseUrl.trimEnd('/')}/api/v1/$path"
        val builder = jw1()
        val auth = rj0.g(builder.a, url, builder, tv1.b, this)
        if (auth != null) {
            p43.d(builder, auth.access)
        }
        var response: sw1 = m81(builder, http).C()
        // On a rejected token, refresh it once and repeat the request.
        if (manageTokens && response.e() == fx1.c0) {
            // If refresh() returns false, the first response is kept and goes on to the status
            // check below.
            if (refresh()) {
                val retryUrl = "${baseUrl.trimEnd('/')}/api/v1/$path"
                val retryBuilder = jw1()
                val retryAuth = rj0.g(retryBuilder.a, retryUrl, retryBuilder, tv1.b, this)
                if (retryAuth != null) {
                    p43.d(retryBuilder, retryAuth.access)
                }
                response = m81(retryBuilder, http).C()
            }
        }
        if (pn2.z(response.e())) {
            var type: io4? = null
            // If building the parameterised type throws, type stays null and decoding gets only
            // the raw List class.
            try {
                type = zo3.d(List::class.java, pn2.w(zo3.c(Member::class.java)))
            } catch (e: Throwable) {
            }
            val typeInfo = fo4(zo3.a(List::class.java), false, type)
            return response.D().a(typeInfo) as List<Member>
        }
        // Any status pn2.z rejects ends here, carrying the status and the response text.
        val status = response.e().s
        val text = in2.l(response, fd0.a)
        throw ApiException(status, message(text))
    }

}
