package app.obtetix.domain

import kotlinx.serialization.Serializable

// Receita com seus ingredientes; ingredientes com match = "" são os "básicos".
@Serializable
data class Recipe(
    val id: Long,
    val name: String,
    val summary: String = "",
    val servings: Int = 4,
    val minutes: Int = 30,
    val steps: List<String> = emptyList(),
    val tips: String = "",
    val ingredients: List<RecipeIngredient> = emptyList(),
)
