/*
 * Pairs a phone number with a text label, compared by value.
 */
package app.obtetix.domain

data class UsefulPhone(val number: String, val label: String)
