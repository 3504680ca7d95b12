/*
 * Renders one row of the continuous-use lazy list. It takes the use at the given index, reuses or
 * builds a remembered delete handler, and draws a UseRow with it. That handler passes a deletion
 * of this use's id to run, together with the scope, container, error state and bump counter.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppContainer
import app.obtetix.domain.ContinuousUseView
import kotlinx.coroutines.CoroutineScope

/** Item content of the continuous-use list: one UseRow per use, with a remembered delete handler. */
class AutonomyUseItem(
    private val items: List<ContinuousUseView>,
    private val canEdit: Boolean,
    private val scope: CoroutineScope,
    private val container: AppContainer,
    private val errorDelegate: MutableState<String?>,
    private val bumpDelegate: MutableIntState
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if (changed and 6 == 0) dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        if (changed and 0x30 == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)

        if (composer.shouldExecute(dirty and 0x93 != 0x92, dirty and 1)) {
            val view = items[index]
            composer.startReplaceGroup(245192459)
            // The handler is rebuilt when the scope, the container or this row's view is a
            // different instance from last time, so the row keeps one callback across
            // recompositions.
            val invalid = composer.changedInstance(scope) or
                composer.changedInstance(container) or
                composer.changedInstance(view)
            var onDelete = composer.rememberedValue()
            // Composer.Empty means no value is stored in this slot yet, so the first composition
            // always creates the handler.
            if (invalid || onDelete == Composer.Empty) {
                val created: () -> Unit = {
                    run(scope, container, errorDelegate, bumpDelegate) {
                        // The view is captured, so the id deleted is the one this row showed when
                        // the handler was made.
                        container.account.autonomy.deleteContinuousUse(view.id)
                    }
                }
                // The handler is stored here so the next composition finds it in the same slot.
                composer.updateRememberedValue(created)
                onDelete = created
            }
            @Suppress("UNCHECKED_CAST")
            UseRow(view, canEdit, onDelete as () -> Unit, composer, 0)
            composer.endReplaceGroup()
            return
        }

        // This is reached when the composer reports nothing to redo, and the group's earlier
        // output is kept.
        composer.skipToGroupEnd()
    }
}
