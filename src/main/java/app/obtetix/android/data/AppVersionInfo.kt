package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Informação sobre a versão do APK disponível. Usado pelo auto-update.
 */
@Serializable
data class AppVersionInfo(
    val available: Boolean = false,
    @SerialName("version_name") val versionName: String? = null,
    @SerialName("version_code") val versionCode: Long = 0,
    val `package`: String? = null,
    @SerialName("built_at") val builtAt: String? = null,
    @SerialName("size_mb") val sizeMb: Double? = null,
    @SerialName("apk_sha256") val apkSha256: String? = null,
)
