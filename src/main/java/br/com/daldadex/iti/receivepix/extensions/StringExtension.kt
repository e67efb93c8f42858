package br.com.daldadex.iti.receivepix.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import kotlin.math.roundToInt

/** The base64 image as a square bitmap of the given fraction of the screen width. */
fun String.decodeScaledBitmap(scale: Double, context: Context): Bitmap? {
    val size = (context.resources.displayMetrics.widthPixels * scale).roundToInt()
    val bytes = Base64.decode(this, Base64.DEFAULT)
    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
    return Bitmap.createScaledBitmap(bitmap, size, size, false)
}
