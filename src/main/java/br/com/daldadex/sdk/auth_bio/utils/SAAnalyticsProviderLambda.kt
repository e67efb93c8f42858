/*
 * Provides the analytics provider as a no-argument function and throws NullPointerException when
 * getAnalyticsProvider returns null. The object also holds a private block decoder that turns each
 * pair of ints into four chars through sixteen keyed rounds. Those rounds use a copy of decodeKeys
 * under CipherState2's lock, and the object's init block resets decodeKeys through initKeys.
 */
package br.com.daldadex.sdk.auth_bio.utils

import android.os.SystemClock

import br.com.daldadex.sa.analytics.provider.SAAnalyticsProvider
import br.com.daldadex.sa.analytics.providers.getAnalyticsProvider

import crypto.CipherState2

import java.util.Objects

import kotlin.math.sign

object SAAnalyticsProviderLambda : Function0<SAAnalyticsProvider> {

    /**
     * Lets the object be passed wherever a () -> SAAnalyticsProvider is expected.
     */
    override fun invoke(): SAAnalyticsProvider {
        return provide()
    }

    fun provide(): SAAnalyticsProvider {
        val provider = getAnalyticsProvider()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // The message string is built before requireNonNull runs. elapsedRealtimeNanos.sign is 1
        // for any positive reading, so the requested length is 90.
        return Objects.requireNonNull(
            provider,
            decodeString(elapsedRealtimeNanos.sign + 89, intArrayOf()).intern()
        )
    }

    @JvmStatic
    fun initKeys() {
        decodeKeys = intArrayOf()
    }

    @JvmStatic
    private fun decodeString(length: Int, data: IntArray): String =
        synchronized(CipherState2.lock) {
            val block = CharArray(4)
            // Each block reads two ints and yields four chars, so result holds twice data.size
            // chars. data.size must be even, or the second read of the last block goes past the
            // end.
            val result = CharArray(data.size shl 1)
            // The copy keeps decodeKeys unchanged whatever the reverseKeys calls do to the array
            // they receive.
            val keys = decodeKeys.clone()
            CipherState2.position = 0
            while (CipherState2.position < data.size) {
                block[0] = (data[CipherState2.position] shr 16).toChar()
                block[1] = data[CipherState2.position].toChar()
                block[2] = (data[CipherState2.position + 1] shr 16).toChar()
                block[3] = data[CipherState2.position + 1].toChar()
                // Each int gives its high and low 16 bits as two chars, which are joined back into
                // the 32-bit left and right halves.
                CipherState2.left = (block[0].code shl 16) + block[1].code
                CipherState2.right = (block[2].code shl 16) + block[3].code
                CipherState2.reverseKeys(keys)
                // Sixteen Feistel rounds over the two 32-bit halves
                for (round in 0 until 16) {
                    CipherState2.left = CipherState2.left xor keys[round]
                    CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                }
                // Undoes the last round's swap, then mixes keys[16] into right and keys[17] into
                // left, so keys needs at least 18 entries.
                val swapped = CipherState2.left
                CipherState2.left = CipherState2.right
                CipherState2.right = swapped xor keys[16]
                CipherState2.left = CipherState2.left xor keys[17]
                block[0] = (CipherState2.left ushr 16).toChar()
                block[1] = CipherState2.left.toChar()
                block[2] = (CipherState2.right ushr 16).toChar()
                block[3] = CipherState2.right.toChar()
                CipherState2.reverseKeys(keys)
                result[CipherState2.position shl 1] = block[0]
                result[(CipherState2.position shl 1) + 1] = block[1]
                result[(CipherState2.position shl 1) + 2] = block[2]
                result[(CipherState2.position shl 1) + 3] = block[3]
                CipherState2.position += 2
            }
            // Only the first length chars of result are kept.
            String(result, 0, length)
        }

    private var decodeKeys = intArrayOf()

    /**
     * Runs after the decodeKeys initializer, because property initializers and init blocks run in
     * source order.
     */
    init {
        initKeys()
    }
}
