/*
 * A key function that returns null for every value it gets.
 */
package app.obtetix.android.ui

data object AdminHomeNoKey : (Any?) -> Nothing? {
    override fun invoke(value: Any?) = null
}
