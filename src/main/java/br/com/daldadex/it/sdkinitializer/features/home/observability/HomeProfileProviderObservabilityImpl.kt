/*
 * Implements the profile-picture hooks as info-level Datadog log entries whose text decode builds
 * at runtime. decode gets chars from StringDecryptor.decodeChars using DECODE_KEY. It then xors
 * every char after the first four with one of those four and with its offset times the key, and
 * returns only the chars past the fourth.
 */
package br.com.daldadex.it.sdkinitializer.features.home.observability

import com.datadog.android.log.Logger
import crypto.StringDecryptor

class HomeProfileProviderObservabilityImpl (private val logger: Logger) :
    HomeProfileProviderObservability {
    override fun tagShouldUpdateProfilePicture() {
        logger.i(
            message = decode(1, charArrayOf()).intern()
        )
    }

    override fun tagSaveProfilePictureUpdated() {
        logger.i(
            message = decode(1, charArrayOf()).intern()
        )
    }

    companion object {
        /**
         * Seeds decodeChars and also serves as the multiplier in the per-position xor term.
         */
        private const val DECODE_KEY = 6175022603412921241L

        // Decodes an obfuscated string literal; the first four chars only seed the xor stream.
        private fun decode(length: Int, data: CharArray): String {
            // The lock guards StringDecryptor.index and offset, which are shared counters this
            // loop writes.
            synchronized(StringDecryptor.lock) {
                val chars = StringDecryptor.decodeChars(DECODE_KEY, data, length)
                StringDecryptor.index = 4
                while (StringDecryptor.index < chars.size) {
                    StringDecryptor.offset = StringDecryptor.index - 4
                    // At index 6, offset is 2, so the char is xored with chars[2] and with 2 times
                    // DECODE_KEY, and toInt().toChar() keeps the low 16 bits.
                    chars[StringDecryptor.index] = (
                        chars[StringDecryptor.index].code.toLong() xor
                            chars[StringDecryptor.index % 4].code.toLong() xor
                            StringDecryptor.offset * DECODE_KEY
                        ).toInt().toChar()
                    StringDecryptor.index++
                }
                // Skips the four leading chars, so the result is four shorter than the array.
                return String(chars, 4, chars.size - 4)
            }
        }
    }
}
