/*
 * Turns a contentType function on tokens into one taking a list index, by applying it to items[i].
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AppToken
import unnamed.hm1

class AdminItemContentType(
    private val contentType: hm1<AppToken, Any?>,
    private val items: List<AppToken>,
) : hm1<Int, Any?> {
    override fun invoke(i: Int): Any? {
        return contentType.invoke(items[i])
    }
}
