/*
 * Same index adapter for sessions: invoke(i) passes items[i] to contentType, so an index outside
 * items fails at the lookup.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AdminSession
import unnamed.hm1

class AdminItemContentTypeB(
    private val contentType: hm1<AdminSession, Any?>,
    private val items: List<AdminSession>,
) : hm1<Int, Any?> {
    override fun invoke(i: Int): Any? {
        return contentType.invoke(items[i])
    }
}
