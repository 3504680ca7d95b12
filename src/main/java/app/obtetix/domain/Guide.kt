package app.obtetix.domain

data class Guide(
    val id: String,
    val icon: String,
    val title: String,
    val summary: String,
    val sections: List<GuideSection>,
    val sources: List<String>,
) {
    /** True if the folded query occurs in the title, summary, or any section's title or items. */
    fun matches(q: String): Boolean {
        // The query and every field pass through the same fold, so matching ignores whatever
        // differences fold removes.
        val needle = fold(q)
        return fold(title).contains(needle) ||
            fold(summary).contains(needle) ||
            sections.any { fold(it.title).contains(needle) || it.items.any { item -> fold(item).contains(needle) } }
    }
}
