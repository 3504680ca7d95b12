/*
 * A titled group of text items; Guide.matches searches both title and items.
 */
package app.obtetix.domain

data class GuideSection(
    val title: String,
    val items: List<String>,
)
