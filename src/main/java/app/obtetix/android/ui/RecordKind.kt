package app.obtetix.android.ui

import kotlinx.serialization.json.JsonObject

/**
 * Describes one kind of record for the generic records form: its path, titles,
 * fields and how a record's subtitle is built.
 */
data class RecordKind(
    val path: String,
    val title: String,
    val singular: String,
    val fields: List<FieldSpec>,
    val subtitle: (JsonObject) -> String = { "" },
)
