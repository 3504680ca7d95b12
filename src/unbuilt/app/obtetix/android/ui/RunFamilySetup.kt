package app.obtetix.android.ui

/** Runs a family-setup step. */
private suspend fun runFamilySetup(block: suspend () -> Unit) {
    // Exceptions from block propagate; nothing here catches or reports them.
    block()
}
