/*
 * Downscales a bitmap to fit 800 by 800 pixels while keeping its aspect ratio, then encodes it as
 * JPEG at the given quality and decodes those bytes back into a new bitmap.
 */
package br.com.daldadex.sdk.android.imagecapture.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.ByteArrayOutputStream

object Compressor {
    private const val DEFAULT_HEIGTH = 800
    private const val DEFAULT_WIDTH = 800

    fun compress(bmp: Bitmap, quality: Int): Bitmap {

        var tempBitmap: Bitmap? = bmp

        val actualHeight = tempBitmap!!.height
        val actualWidth = tempBitmap!!.width
        val imgRatio = actualWidth.toFloat() / actualHeight.toFloat()

        var scaledWidth = actualWidth
        var scaledHeight = actualHeight

        // Only downscale when one of the sides exceeds the default size, keeping the aspect ratio
        if (actualHeight > DEFAULT_HEIGTH || actualWidth > DEFAULT_WIDTH) {
            if (imgRatio < 1) {
                // Portrait case pins the height to 800 and scales the width proportionally, so
                // 1000x2000 becomes 400x800.
                scaledWidth = (DEFAULT_WIDTH / actualHeight.toFloat() * actualWidth).toInt()
                scaledHeight = DEFAULT_HEIGTH
            } else if (imgRatio > 1) {
                // Landscape case pins the width instead, so 2000x1000 becomes 800x400.
                scaledWidth = DEFAULT_WIDTH
                scaledHeight = (DEFAULT_HEIGTH / actualWidth.toFloat() * actualHeight).toInt()
            } else {
                // A square image larger than 800 on each side becomes exactly 800x800.
                scaledWidth = DEFAULT_WIDTH
                scaledHeight = DEFAULT_HEIGTH
            }

        }
        tempBitmap =
            Bitmap.createScaledBitmap(tempBitmap, scaledWidth, scaledHeight, true)

        val byteArrayOutputStream = ByteArrayOutputStream()
        tempBitmap?.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)

        val byteArray = byteArrayOutputStream.toByteArray()
        // The result comes from the JPEG bytes, so it carries the quality loss of the chosen
        // setting.
        tempBitmap =
            BitmapFactory.decodeByteArray(byteArray, 0, byteArrayOutputStream.toByteArray().size)

        return tempBitmap
    }
}
