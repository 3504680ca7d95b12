/*
 * Maps a list index to a session key by applying key to items[i].
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AdminSession
import unnamed.hm1

class AdminItemKeyB(
    private val key: hm1<AdminSession, Any?>,
    private val items: List<AdminSession>,
) : hm1<Int, Any?> {
    override fun invoke(i: Int): Any? {
        return key.invoke(items[i])
    }
}
