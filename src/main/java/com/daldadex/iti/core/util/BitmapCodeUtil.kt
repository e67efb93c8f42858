package com.daldadex.iti.core.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

/** Draws codes (QR, barcodes) as bitmaps. */
object BitmapCodeUtil {

    /** Encodes [content] as [format] in a [width] x [height] bitmap: black modules on white. */
    fun generate(content: String, width: Int, height: Int, format: BarcodeFormat): Bitmap {
        val matrix = MultiFormatWriter().encode(content, format, width, height)
        val pixels = IntArray(matrix.width * matrix.height) { index ->
            if (matrix.get(index % matrix.width, index / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
