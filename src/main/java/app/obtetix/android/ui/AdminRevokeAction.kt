/*
 * Click handler that asks for confirmation instead of revoking an app token directly.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppToken

internal class AdminRevokeAction(
    private val token: AppToken,
    private val confirm: MutableState<ConfirmRequest?>,
) : () -> Unit {
    override fun invoke() {
        // The key is the token id after "revoke:", which revokeAndReportAdminUser strips and
        // parses back.
        confirm.value = ConfirmRequest(
            "revoke:${token.id}",
            "Revogar este acesso do app? Aquele celular terá que entrar de novo.",
        )
    }
}
