/*
 * Serializable supplier record; only name is required, and other fields default to empty.
 */
package app.obtetix.domain

import kotlinx.serialization.Serializable

@Serializable
data class SupplierData(
    val name: String,
    val cnpj: String = "",
    val phone: String = "",
    val website: String = "",
    val notes: String = ""
)
