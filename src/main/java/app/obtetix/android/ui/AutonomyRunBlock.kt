package app.obtetix.android.ui

// Invokes the given suspend block, discarding its result.
internal suspend fun autonomyRunBlock(block: suspend () -> Unit) {
    // Exceptions and cancellation thrown by the block reach the caller unchanged.
    block()
}
