/*
 * Turns Base64 text into a Bitmap and wraps a Bitmap as a drawable tied to a context's resources.
 */
package com.daldadex.ids.serverdriven.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Base64

internal fun String.decodeBase64IntoBitmap(): Bitmap? =
    try {
        // Malformed Base64 throws and yields null, and decodeByteArray also returns null when the
        // bytes are not an image.
        Base64.decode(this, Base64.DEFAULT).run { BitmapFactory.decodeByteArray(this, 0, size) }
    } catch (e: Exception) {
        null
    }

internal fun Bitmap.toDrawable(context: Context): BitmapDrawable = BitmapDrawable(context.resources, this)
