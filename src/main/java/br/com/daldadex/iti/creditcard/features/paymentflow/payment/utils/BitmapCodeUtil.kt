/*
 * Turns text into a black-and-white ARGB bitmap of a barcode in any ZXing format.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

/** Draws a code (the Pix QR code) of [content] with ZXing, black on white. */
object BitmapCodeUtil {
    fun generateBitmap(content: String, width: Int, height: Int, barcodeFormat: BarcodeFormat): Bitmap {
        val matrix = MultiFormatWriter().encode(content, barcodeFormat, width, height)
        // Pixels run row by row: index i is column i % width and row i / width, so with width 200,
        // index 205 is (5, 1).
        val pixels = IntArray(matrix.width * matrix.height) { index ->
            if (matrix.get(index % matrix.width, index / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
