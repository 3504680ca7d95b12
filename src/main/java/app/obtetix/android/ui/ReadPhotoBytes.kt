/*
 * Runs compressPhoto on the IO dispatcher, keeping the caller's thread free during the read.
 */
package app.obtetix.android.ui

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun readPhotoBytes(context: Context, uri: Uri): ByteArray =
    withContext(Dispatchers.IO) { compressPhoto(context, uri) }
