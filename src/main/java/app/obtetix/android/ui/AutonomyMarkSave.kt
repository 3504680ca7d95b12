package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppContainer
import app.obtetix.domain.ProductView

/** Save handler that writes the resource marking to ProductData and closes the mark state. */
internal class AutonomyMarkSave(
    private val container: AppContainer,
    private val view: ProductView,
    private val res: String?,
    private val amount: String,
    private val markDelegate: androidx.compose.runtime.MutableState<Boolean>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The amount is stored only while a resource is set; a null resource clears both resource
        // fields.
        container.account.inventory.saveProduct(
            view.id,
            view.data.copy(
                resource = res,
                resource_amount = if (res != null) amount else null,
            ),
        )
        // Reached only if saveProduct returns normally, so a failed save leaves the mark state
        // open.
        markDelegate.value = false
    }
}
