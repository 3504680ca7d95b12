/*
 * A key function that returns null for any item it receives.
 */
package app.obtetix.android.ui

import unnamed.OneArgFunction

object NoItemKey : OneArgFunction {
    override fun invoke(it: Any?): Nothing? = null
}
