/*
 * Serializable record of one admin login with a time string and an ok flag.
 */
package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding requires only at and ok; missing text fields become empty, and a missing ip becomes
 * null.
 */
@Serializable
data class AdminLogin(
    val at: String,
    val ok: Boolean,
    val method: String = "",
    val reason: String = "",
    val ip: String? = null,
    val country: String = "",
    @SerialName("user_agent") val userAgent: String = "",
)
