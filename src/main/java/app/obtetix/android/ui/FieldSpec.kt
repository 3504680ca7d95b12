package app.obtetix.android.ui

import unnamed.Choice

/**
 * Only key and label needed; defaults to optional TEXT without choices.
 */
data class FieldSpec(
    val key: String,
    val label: String,
    val type: FieldType = FieldType.TEXT,
    val choices: List<Choice> = emptyList(),
    val required: Boolean = false,
)
