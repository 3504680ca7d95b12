/*
 * Pairs document data with its id; data-class equality compares both fields.
 */
package app.obtetix.domain

data class DocumentView(val id: String, val data: DocumentData)
