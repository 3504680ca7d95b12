/*
 * Joins a continuous-use record and its id with a product name.
 */
package app.obtetix.domain

data class ContinuousUseView(val id: String, val data: ContinuousUseData, val productName: String)
