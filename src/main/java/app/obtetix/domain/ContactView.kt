/*
 * Pairs a contact's serialized data with a separate string id.
 */
package app.obtetix.domain

data class ContactView(val id: String, val data: ContactData)
