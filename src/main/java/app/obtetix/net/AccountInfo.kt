/*
 * Serializable account record combining an email, AccountKeys and a FamilyInfo list.
 */
package app.obtetix.net

import app.obtetix.crypto.AccountKeys
import kotlinx.serialization.Serializable

@Serializable
data class AccountInfo(
    val email: String,
    val keys: AccountKeys,
    val families: List<FamilyInfo>
)
