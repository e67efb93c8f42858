package br.com.daldadex.iti.payment.checkIn.core.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/**
 * Reads a Base64 image (the QR code the server sends) into a bitmap; null when it is no image.
 */
fun String.toBitmap(): Bitmap? = try {
    val bytes = Base64.decode(substringAfter("base64,"), Base64.DEFAULT)
    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
} catch (e: IllegalArgumentException) {
    null
}
