/*
 * Holds a latitude and longitude pair as strings, which Gson serializes under the names in the
 * annotations. toString rebuilds three fixed strings at call time through decrypt and puts the two
 * coordinates between them. Each string comes from KEY, an empty char array and a
 * ViewConfiguration value shifted right by 16 bits.
 */
package br.com.daldadex.sdk.auth_bio.data.remote.model.request

import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import crypto.StringDecryptor

data class LocationRequest(
    @SerializedName("latitude")
    val latitude: String,

    @SerializedName("longitude")
    val longitude: String
) {
    override fun toString(): String =
        decrypt(ViewConfiguration.getScrollBarFadeDuration() shr 16, charArrayOf()).intern() + latitude +
            decrypt(ViewConfiguration.getScrollDefaultDelay() shr 16, charArrayOf()).intern() + longitude +
            decrypt(ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf()).intern()

    companion object {
        private const val KEY: Long = -1119531647606335488L

        // Decodes an embedded string; the first four chars of the expanded buffer act as the rolling key.
        private fun decrypt(offset: Int, chars: CharArray): String {
            // The lock is needed because the loop counters are StringDecryptor's shared index and
            // position fields, so concurrent callers would corrupt each other's output.
            synchronized(StringDecryptor.lock) {
                val result = StringDecryptor.expand(KEY, chars, offset)
                StringDecryptor.index = 4
                while (StringDecryptor.index < result.size) {
                    StringDecryptor.position = StringDecryptor.index - 4
                    // At index 4, position is 0, so only the XOR with result[0] changes that char.
                    result[StringDecryptor.index] =
                        ((result[StringDecryptor.index].code xor result[StringDecryptor.index % 4].code).toLong() xor
                            StringDecryptor.position * KEY).toInt().toChar()
                    StringDecryptor.index++
                }
                return String(result, 4, result.size - 4)
            }
        }
    }
}
