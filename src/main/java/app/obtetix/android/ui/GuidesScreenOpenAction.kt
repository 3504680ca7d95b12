/*
 * Builds a click callback from a guide and a handler. Calling it passes the guide's id to the
 * handler.
 */
package app.obtetix.android.ui

import app.obtetix.domain.Guide

// Opens the guide of this card.
internal class GuidesScreenOpenAction(onGuide: Function1<String, Unit>, guide: Guide) : () -> Unit {
    private val guide: Guide
    private val onGuide: Function1<String, Unit> = onGuide

    init {
        this.guide = guide
    }

    override fun invoke() {
        onGuide.invoke(guide.id)
    }
}
