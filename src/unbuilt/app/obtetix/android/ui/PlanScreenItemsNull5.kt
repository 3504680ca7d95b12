package app.obtetix.android.ui

import unnamed.hm1

// Returns no value for any item.
public object PlanScreenItemsNull5 : hm1 {

    /**
     * Ignores its argument, null included, and always returns null.
     */
    override fun invoke(o: Any?): Void? {
        return null
    }
}
