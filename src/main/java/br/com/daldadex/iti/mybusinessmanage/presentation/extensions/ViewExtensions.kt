package br.com.daldadex.iti.mybusinessmanage.presentation.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.view.ViewGroup

/**
 * The child view (at any depth) that carries [tag], or null when none does.
 */
fun ViewGroup.findByTag(tag: String): View? = findViewWithTag(tag)

/**
 * Whether this list position is the first one.
 */
fun Int.isFirstItem(): Boolean = this == 0

/**
 * The image a base64 text holds (a QR code from the api), or null when it holds none.
 */
fun String.toBitmap(): Bitmap? = runCatching {
    val bytes = Base64.decode(substringAfter(","), Base64.DEFAULT)
    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}.getOrNull()
