/*
 * Holds one product record as an immutable serializable value that mixes general stock fields with
 * medicine and food fields, with several quantities kept as strings, such as min_stock defaulting
 * to "0".
 */
package app.obtetix.domain

import kotlinx.serialization.Serializable

/**
 * Only name lacks a default, so it is the one property that decoding requires; any other absent
 * key takes the default shown, for example kind becomes "outro" and unit becomes "un".
 */
@Serializable
data class ProductData(
    val name: String,
    val brand: String = "",
    val manufacturer: String = "",
    val category: String? = null,
    val kind: String = "outro",
    val barcode: String? = null,
    val description: String = "",
    val photo: String? = null,
    val photo_file: FileRef? = null,
    val unit: String = "un",
    val package_size: String? = null,
    val min_stock: String = "0",
    val default_location: String? = null,
    val storage: String = "ambiente",
    val use_within_days_after_opening: Int? = null,
    val active_ingredient: String = "",
    val strength: String = "",
    val dosage_form: String = "",
    val anvisa_registration: String = "",
    val requires_prescription: Boolean = false,
    val is_controlled: Boolean = false,
    val allergens: String = "",
    val kcal_per_100: String? = null,
    val net_content: String? = null,
    val content_unit: String = "g",
    val food_reference: Long? = null,
    val notes: String = "",
    val is_active: Boolean = true,
    val resource: String? = null,
    val resource_amount: String? = null,
)
