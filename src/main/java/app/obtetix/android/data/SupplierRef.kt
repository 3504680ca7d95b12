package app.obtetix.android.data

import kotlinx.serialization.Serializable

/**
 * Fornecedor.
 */
@Serializable
data class SupplierRef(val id: String, val name: String, val cnpj: String = "")
