package com.daldadex.ids.components.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/** Draws the drawable at its intrinsic size (1x1 when it has none). */
fun Drawable.toBitmap(): Bitmap {
    if (this is BitmapDrawable && bitmap != null) return bitmap
    val bitmap = Bitmap.createBitmap(intrinsicWidth.coerceAtLeast(1), intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}

fun Drawable.drawableToBitmap(): Bitmap = toBitmap()

fun Drawable.toIcon(): Bitmap = toBitmap()

/** Scales the bitmap to fit inside the given size, keeping its proportions. */
fun Bitmap.scaleBitmap(maxWidth: Double, maxHeight: Double): Bitmap {
    val ratio = minOf(maxWidth / width, maxHeight / height)
    val newWidth = (width * ratio).toInt().coerceAtLeast(1)
    val newHeight = (height * ratio).toInt().coerceAtLeast(1)
    return Bitmap.createScaledBitmap(this, newWidth, newHeight, true)
}
