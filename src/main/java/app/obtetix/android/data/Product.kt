/*
 * Holds a product catalogue record read from and written to JSON with kotlinx.serialization, with
 * snake_case keys mapped onto camelCase fields by SerialName. Any key missing from the JSON takes
 * the default shown here. Stock, minimum stock, net content and calorie figures are kept as
 * strings, not numbers. The same record carries medicine, nutrition and resource-consumption
 * fields together with the general ones.
 */
package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ─── Cadastro mestre (Product) ────────────────────────────────

@Serializable
data class Product(
    val id: String,
    val name: String,
    val brand: String = "",
    @SerialName("manufacturer_name") val manufacturerName: String? = null,
    val category: String? = null,
    @SerialName("category_name") val categoryName: String? = null,
    val kind: String = "outro",
    val barcode: String? = null,
    val description: String = "",
    @SerialName("photo_url") val photoUrl: String? = null,
    val unit: String = "un",
    @SerialName("min_stock") val minStock: String = "0",
    val storage: String = "ambiente",
    @SerialName("use_within_days_after_opening") val useWithinDays: Int? = null,

    // Campos de medicamento
    @SerialName("active_ingredient") val activeIngredient: String = "",
    val strength: String = "",
    @SerialName("dosage_form") val dosageForm: String = "",
    @SerialName("anvisa_registration") val anvisa: String = "",
    @SerialName("requires_prescription") val requiresPrescription: Boolean = false,
    @SerialName("is_controlled") val isControlled: Boolean = false,
    val allergens: String = "",
    val notes: String = "",

    val stock: String = "0",

    // Nutrição padrão do produto (por 100 g / 100 ml)
    @SerialName("kcal_per_100") val kcalPer100: String? = null,
    @SerialName("net_content") val netContent: String? = null,
    @SerialName("content_unit") val contentUnit: String = "g",
    @SerialName("kcal_stock") val kcalStock: String? = null,
    @SerialName("liters_stock") val litersStock: String? = null,
    @SerialName("food_reference") val foodReference: Long? = null,
    @SerialName("food_reference_name") val foodReferenceName: String? = null,
    @SerialName("kcal_effective") val kcalEffective: String? = null,
    @SerialName("kcal_source") val kcalSource: String = "",

    // Consumo de recurso
    val resource: String? = null,
    @SerialName("resource_amount") val resourceAmount: String? = null,
) {
    // Joins name and strength with one space, dropping blank parts, so "Dipirona" plus "500 mg"
    // gives "Dipirona 500 mg", a blank strength gives just "Dipirona", and both blank give "".
    // Having a getter and no backing field, it is never serialized.
    val title: String
        get() = listOf(name, strength).filter { it.isNotBlank() }.joinToString(" ")
}
