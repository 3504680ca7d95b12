/*
 * Serializable quote record that keeps date and unit_price as strings; url, notes and user default
 * to empty when omitted.
 */
package app.obtetix.domain

import kotlinx.serialization.Serializable

@Serializable
data class QuoteData(
    val product:    String,
    val supplier:   String,
    val date:       String,
    val unit_price: String,
    val url:        String = "",
    val notes:      String = "",
    val user:       String = ""
)
