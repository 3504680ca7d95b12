/*
 * A key function that ignores its argument and always returns null.
 */
package app.obtetix.android.ui

val DefaultItemKey: (Any?) -> Nothing? = {
    null
}
