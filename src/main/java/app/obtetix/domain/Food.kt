/*
 * Holds one food entry, keeping energy and nutrient amounts as text.
 */
package app.obtetix.domain

import kotlinx.serialization.Serializable

/**
 * Serializable; fields with defaults may be absent when decoding.
 */
@Serializable
data class Food(
    val id: Long,
    val name: String,
    val category: String = "outros",
    val measure: String = "g",
    val kcal: String,
    val protein: String? = null,
    val carbs: String? = null,
    val fat: String? = null,
    val fiber: String? = null,
    val sodium: String? = null,
    val source: String = "",
)
