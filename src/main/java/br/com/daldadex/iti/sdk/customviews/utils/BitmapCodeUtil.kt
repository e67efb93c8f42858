/*
 * Draws text as a barcode image. ZXing's MultiFormatWriter encodes the data into a bit matrix, and
 * each module of that matrix becomes one black or white pixel of an ARGB_8888 bitmap.
 */
package br.com.daldadex.iti.sdk.customviews.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

object BitmapCodeUtil {

    /**
     * Encodes the data with ZXing and draws it black on white, one pixel per module.
     */
    fun createBarcodeBitmap(data: String, width: Int, height: Int, format: BarcodeFormat): Bitmap {
        // The matrix can be larger than the width and height asked for, so the loops and the
        // bitmap use the matrix's own size.
        val matrix = MultiFormatWriter().encode(data, format, width, height)
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                // The pixels are stored row by row: (x, y) sits at y * width + x, which is the
                // layout createBitmap reads with width as the stride.
                pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
