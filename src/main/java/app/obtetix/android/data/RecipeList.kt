/*
 * Wraps recipe summaries under the key results; a missing key decodes as an empty list.
 */
package app.obtetix.android.data

import kotlinx.serialization.Serializable

@Serializable
data class RecipeList(
    val results: List<RecipeSummary> = emptyList(),
)
