package app.obtetix.domain

import kotlinx.serialization.Serializable

/**
 * Reference to a stored file. [key] identifies the stored file, [name] is its
 * display name.
 */
@Serializable
data class FileRef(
    val id: String,
    val key: String,
    val mime: String,
    val size: Int = 0,
    val name: String = "",
) {
    /**
     * Exact, case-sensitive match, so a mime with parameters or other casing is not PDF.
     */
    val isPdf: Boolean get() = mime == "application/pdf"
}
