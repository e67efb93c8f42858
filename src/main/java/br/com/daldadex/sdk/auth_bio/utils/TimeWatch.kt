/*
 * Formats the current time as text. The date pattern is rebuilt only once, on first use, by
 * decodeFormat under the CipherState3 lock, and is then kept in a lazily created SimpleDateFormat
 * that uses the default locale.
 */
package br.com.daldadex.sdk.auth_bio.utils

import android.view.ViewConfiguration
import crypto.CipherState3
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimeWatch {

    private val simpleDateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat(
            decodeFormat(223 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf()).intern(),
            Locale.getDefault()
        )
    }

    fun time(): String = simpleDateFormat.format(Date())

    companion object {
        private val formatKey = 7291075090995444678L

        // Rebuilds the obfuscated date pattern from its encoded characters.
        private fun decodeFormat(seed: Int, encoded: CharArray): String =
            synchronized(CipherState3.lock) {
                CipherState3.key = seed
                val chars = CharArray(encoded.size)
                CipherState3.index = 0
                while (CipherState3.index < encoded.size) {
                    // Character i is XORed with i times the seed, widened to Long, XORed with
                    // formatKey and cut back to 16 bits, so index 0 depends only on formatKey.
                    chars[CipherState3.index] = ((encoded[CipherState3.index].code xor
                        (CipherState3.index * CipherState3.key)).toLong() xor formatKey).toInt().toChar()
                    CipherState3.index++
                }
                String(chars)
            }
    }
}
