/*
 * Encodes the image's bitmap into a buffer sized up front, then writes the whole buffer to the
 * path in one call, replacing any file there. The buffer holds a 14-byte file header, a 40-byte
 * info header, then the pixel rows.
 */
package br.com.daldadex.sdk.android.imagecapture.utils

import br.com.daldadex.sdk.android.imagecapture.SdkSettings
import br.com.daldadex.sdk.android.imagecapture.ext.putDWord
import br.com.daldadex.sdk.android.imagecapture.ext.putWord
import com.cyvaren.kmc.ken.engines.data.Image
import java.io.FileOutputStream
import java.nio.ByteBuffer

/** Writes a captured image as a 24-bit BMP file: bottom-up rows of BGR, each padded to 4 bytes. */
class BmpConverterImp : BmpConverter {

    override fun saveBitmap(image: Image, pathFilename: String, settings: SdkSettings) {
        val bitmap = image.bitmap
        val width = bitmap.width
        val height = bitmap.height
        // Rows are padded to a multiple of 4 bytes: width 5 gives 15 bytes of pixels and a rowSize
        // of (15+3)/4*4 = 16.
        val rowSize = (width * 3 + 3) / 4 * 4
        val imageSize = rowSize * height
        val buffer = ByteBuffer.allocate(FILE_HEADER + INFO_HEADER + imageSize)
        buffer.put('B'.code.toByte()).put('M'.code.toByte())
        buffer.putDWord(FILE_HEADER + INFO_HEADER + imageSize)
        buffer.putWord(0)
        buffer.putWord(0)
        // Pixel data starts right after both headers, at byte 54.
        buffer.putDWord(FILE_HEADER + INFO_HEADER)
        buffer.putDWord(INFO_HEADER)
        buffer.putDWord(width)
        buffer.putDWord(height)
        buffer.putWord(1)
        buffer.putWord(24)
        // Compression 0 means uncompressed; the four zeros after the image size leave the
        // resolution and palette counts unset.
        buffer.putDWord(0)
        buffer.putDWord(imageSize)
        buffer.putDWord(0)
        buffer.putDWord(0)
        buffer.putDWord(0)
        buffer.putDWord(0)
        val pixels = IntArray(width)
        // A positive height marks a bottom-up BMP, so the last bitmap row is written first.
        for (y in height - 1 downTo 0) {
            bitmap.getPixels(pixels, 0, width, 0, y, width, 1)
            for (pixel in pixels) {
                // Android pixels are packed ARGB, so the low byte is blue, then green, then red;
                // alpha is dropped.
                buffer.put((pixel and 0xff).toByte())
                buffer.put((pixel shr 8 and 0xff).toByte())
                buffer.put((pixel shr 16 and 0xff).toByte())
            }
            // Pads the row to rowSize: 1 zero byte in the width 5 example.
            repeat(rowSize - width * 3) { buffer.put(0) }
        }
        FileOutputStream(pathFilename).use { it.write(buffer.array()) }
    }

    private companion object {
        const val FILE_HEADER = 14
        const val INFO_HEADER = 40
    }
}
