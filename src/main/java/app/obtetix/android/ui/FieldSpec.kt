/*
 * Holds the settings for one labelled field; every property except key and label has a default.
 */
package app.obtetix.android.ui

data class FieldSpec(
    val key: String,
    val label: String,
    val type: FieldType = FieldType.TEXT,
    val choices: List<Pair<String, String>> = emptyList(),
    val required: Boolean = false,
)
