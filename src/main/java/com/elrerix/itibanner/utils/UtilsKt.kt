/*
 * Turns Base64 text into a Bitmap and puts it into an ImageView, running the optional callback on
 * the view before decoding.
 */
package com.elrerix.itibanner.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.widget.ImageView

fun ImageView.loadEncodedImage(base64: String, loading: ((View) -> Unit)? = null): ImageView {
    loading?.invoke(this)
    val bitmap = decodeBase64Bitmap(base64)
    // A null bitmap, from bytes that do not form an image, leaves the view's previous image
    // untouched.
    if (bitmap != null) {
        setImageBitmap(bitmap)
    }
    return this;
}

fun decodeBase64Bitmap(encodedImage: String): Bitmap? {
    val decodedString = Base64.decode(encodedImage, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
}
