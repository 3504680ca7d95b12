package app.obtetix.android.data

import app.obtetix.crypto.AccountKeys
import app.obtetix.net.FamilyInfo
import kotlinx.serialization.Serializable

/** a saved account snapshot. */
@Serializable
data class SavedAccount(
    val email: String,
    val keys: AccountKeys,
    val secret: String,
    /** the families this account belongs to. */
    val families: List<FamilyInfo> = emptyList(),
    val current: String? = null,
)
