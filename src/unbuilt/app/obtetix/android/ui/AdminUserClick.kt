/*
 * Binds one user to a callback: invoking it calls onUser with user.id and returns dq4.a, reading
 * no other field.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AdminUser
import unnamed.dq4
import unnamed.fm1
import unnamed.hm1

internal class AdminUserClick(
    private val onUser: hm1<Long, dq4>,
    private val user: AdminUser,
) : fm1<Any?> {
    override fun invoke(): Any? {
        onUser.invoke(user.id)
        return dq4.a
    }
}
