/*
 * Implements SyncApi, declares private kotlinx-serializable data classes for invite, recovery and
 * passkey payloads, and exposes the shared JSON value through the companion's json property.
 */
package app.obtetix.net

import app.obtetix.sync.SyncApi
import kotlinx.serialization.Serializable
import unnamed.Credential
import unnamed.w62

class ServerApi : SyncApi {

    companion object {
        /**
         * JvmName makes Java callers see this getter as getJSON instead of the default getJson.
         */
        @get:JvmName("getJSON")
        val json: w62
            get() = JSON
    }

    @Serializable private data class NewInvite(
        val id: String, val role: String, val epoch: Int, val payload: String, val days: Int,
    )

    @Serializable private data class NewRecovery(
        val authKey: String, val recoveryAuth: String, val secretByRecovery: String,
    )

    @Serializable private data class PasskeyRegister(
        val challengeId: String, val credential: Credential, val name: String, val secretByPasskey: String,
    )

    @Serializable private data class PasskeyAssert(
        val challengeId: String, val credential: Credential,
    )

}
