package br.com.daldadex.iti.feature.extension

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/** The picture a base64 text holds; null when there is none or it is not a picture. */
internal fun rawBase64ToBitmap(rawBase64: String?): Bitmap? {
    if (rawBase64.isNullOrEmpty()) return null
    val bytes = try {
        Base64.decode(rawBase64, Base64.DEFAULT)
    } catch (e: IllegalArgumentException) {
        return null
    }
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

/** The picture a base64 image text holds (brand logos, banners); null when it holds none. */
fun decodeImageBase64(rawBase64: String?): Bitmap? = rawBase64ToBitmap(rawBase64)
