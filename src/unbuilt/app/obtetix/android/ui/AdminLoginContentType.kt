package app.obtetix.android.ui

import app.obtetix.android.data.AdminLogin
import unnamed.hm1

/**
 * Adapta o `contentType` de cada login para o índice da lista.
 */
class AdminLoginContentType(
    private val contentType: hm1<AdminLogin, Any?>,
    private val items: List<AdminLogin>,
) : hm1<Int, Any?> {
    /**
     * An index outside 0 until items.size throws IndexOutOfBoundsException; the content type is
     * read from the login at that index.
     */
    override fun invoke(i: Int): Any? {
        return contentType.invoke(items[i])
    }
}
