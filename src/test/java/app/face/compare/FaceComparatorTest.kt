/*
 * Checks VectorMath and FaceComparator on synthetic 360×430 RGB faces. A comparator takes either
 * two raw byte arrays with width and height, or raw bytes plus an encoded image with an extra 0
 * argument. Identical faces must score 1 either way. The png helper encodes the same pixels
 * losslessly, so decoding must return the raw bytes exactly for the score to stay 1.
 */
package app.face.compare

import android.graphics.Bitmap
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class FaceComparatorTest {

    @Test
    fun `vector length and scaling read bytes as unsigned`() {
        val math = VectorMath()
        // 3 and 4 give sqrt(9 + 16) = 5.
        assertEquals(5.0, math.norm(byteArrayOf(3, 4)), 0.0)
        // -1 read unsigned is 255, and 255/255 = 1.0; 0x7F is 127, and 127/255 ≈ 0.498, within
        // 0.002 of 0.5.
        assertArrayEquals(doubleArrayOf(1.0, 0.5), math.scaleToDoubles(byteArrayOf(-1, 0x7F.toByte()), 255.0), 0.002)
    }

    @Test
    fun `the same face scores 1 and another face less, from raw pixels or an encoded image`() {
        val face = rgb { i -> (i * 7 % 256) }
        // Every third byte is 200 and the rest are 10, a pattern unlike the smooth ramp above.
        val other = rgb { i -> if (i % 3 == 0) 200 else 10 }

        assertEquals(1.0, FaceComparator(face, face.copyOf(), W, H).cosineSimilarity(), 1e-9)
        assertTrue(FaceComparator(face, other, W, H).cosineSimilarity() < 0.9)
        assertEquals(1.0, FaceComparator(face, png(face), 0, W, H).cosineSimilarity(), 1e-9)
    }

    private fun rgb(value: (Int) -> Int) = ByteArray(W * H * 3) { value(it).toByte() }

    private fun png(rgb: ByteArray): ByteArray {
        // Packs opaque ARGB; masking with 0xFF stops bytes above 127 from sign-extending into the
        // higher channels.
        val pixels = IntArray(W * H) { i ->
            0xFF shl 24 or ((rgb[i * 3].toInt() and 0xFF) shl 16) or
                ((rgb[i * 3 + 1].toInt() and 0xFF) shl 8) or (rgb[i * 3 + 2].toInt() and 0xFF)
        }
        val out = ByteArrayOutputStream()
        // PNG is lossless, so the decoded pixels equal the raw RGB.
        Bitmap.createBitmap(pixels, W, H, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }

    private companion object {
        const val W = 360
        const val H = 430
    }
}
