package br.com.daldadex.sdk.android.imagecapture.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import br.com.daldadex.sdk.android.imagecapture.SdkSettings
import com.cyvaren.kmc.ken.engines.data.DocumentDetectionSettings
import com.cyvaren.kmc.ken.engines.data.Image

object ImageCaptureUtils {

    /** The document detection settings of the capture: the engine's defaults. */
    fun createDocumentDetectionSettings(sdkSettings: SdkSettings): DocumentDetectionSettings =
        DocumentDetectionSettings()

    /** The picture at the uri, or null when there is none (an empty uri, or one that cannot be read). */
    fun uriToBitmap(context: Context, uri: String): Bitmap? {
        if (uri.isEmpty()) return null
        return try {
            context.contentResolver.openInputStream(Uri.parse(uri))?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
    }

    /** Lets the image's bitmap go once it is saved. */
    fun clearImageMemoryData(image: Image) {
        image.clearBitmap()
    }
}
