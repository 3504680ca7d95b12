/*
 * Renders one row of a lazy list: it takes the line at the given index and draws a LineCard with
 * the report's goal days, unless the composer lets it skip the group.
 */
package app.obtetix.android.ui

import app.obtetix.domain.AutonomyLine
import app.obtetix.domain.AutonomyReport
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope

/** Item content of the autonomy lines list: one LineCard per line. */
class AutonomyLineItem(
    private val items: List<AutonomyLine>,
    private val report: AutonomyReport
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller left these bits unset, the code asks the composer: the item scope
        // records 4 if it changed and 2 if not, and the index records 32 or 16.
        if (changed and 6 == 0) dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        if (changed and 0x30 == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)

        // With changed 0 and nothing new, dirty is 2 or 16 = 18, and 18 and 0x93 is 18, not 0x92,
        // so the card is drawn.
        if (composer.shouldExecute(dirty and 0x93 != 0x92, dirty and 1)) {
            val line = items[index]
            composer.startReplaceGroup(-541813387)
            LineCard(line, report.goalDays, composer, 0)
            composer.endReplaceGroup()
            return
        }

        composer.skipToGroupEnd()
    }
}
