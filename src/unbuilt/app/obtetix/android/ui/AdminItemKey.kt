package app.obtetix.android.ui

import app.obtetix.android.data.AppToken
import unnamed.hm1

/**
 * Adapta o `key` de cada token para o índice da lista.
 */
class AdminItemKey(
    private val key: hm1<AppToken, Any?>,
    private val items: List<AppToken>,
) : hm1<Int, Any?> {
    /**
     * The key comes from the token itself, not from i, so it follows the token when the list order
     * changes.
     */
    override fun invoke(i: Int): Any? {
        return key.invoke(items[i])
    }
}
