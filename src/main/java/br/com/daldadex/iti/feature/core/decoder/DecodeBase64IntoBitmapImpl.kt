/*
 * Decodes base64 text to bytes and then the bytes to a bitmap. Null or empty text and text that
 * Base64.decode rejects give null, as does BitmapFactory for bytes that are not an image.
 */
package br.com.daldadex.iti.feature.core.decoder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

class DecodeBase64IntoBitmapImpl : DecodeBase64IntoBitmap {
    override fun invoke(source: String?): Bitmap? {
        if (source.isNullOrEmpty()) return null
        val bytes = try {
            Base64.decode(source, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return null
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
