/*
 * Keeps the welcome-screen flag as a boolean under "user_saw_welcome_screen" in private
 * SharedPreferences. It reads as false until written. Each method builds the preferences file name
 * at call time by passing a char array through the companion's decrypt. Reads and writes must
 * produce the same name, or they use separate flags. The companion init sets the keys before
 * decrypt can run.
 */
package br.com.daldadex.iti.financiallife.data.repository

import android.content.Context
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.core.content.edit
import cipher.StringCipherState

class WelcomeScreenRepository(private val context: Context) : WelcomeScreenLocalRepository {
    override fun isWelcomeScreenShown(): Boolean {
        return context.getSharedPreferences(
            decrypt(14 - TextUtils.getTrimmedLength(""), charArrayOf()).intern(),
            Context.MODE_PRIVATE
        )
            .getBoolean("user_saw_welcome_screen", false)

    }

    /**
     * Returns the value it was given. The edit extension defaults to apply, so the write is queued
     * in the background, but later reads see it at once.
     */
    override fun setWelcomeScreenShown(seen: Boolean): Any {
        val sharedPreferences = context.getSharedPreferences(
            decrypt((ViewConfiguration.getKeyRepeatDelay() shr 16) + 14, charArrayOf()).intern(),
            Context.MODE_PRIVATE
        )
        sharedPreferences.edit {
            putBoolean(
                "user_saw_welcome_screen",
                seen
            )
        }
        return seen
    }

    companion object {
        /**
         * The four key fields are overwritten by initKeys and read by every decrypt round.
         */
        private var key0: Char = '\u0000'
        private var key1: Char = '\u0000'
        private var key2: Char = '\u0000'
        private var key3: Char = '\u0000'

        init {
            initKeys()
        }

        private fun initKeys() {
            key1 = '\uc147'
            key2 = '\u72f4'
            key0 = '\ua998'
            key3 = '\uab74'
        }

        // Decodes an obfuscated string: 16 rounds of an XTEA-style cipher over each pair of chars.
        private fun decrypt(length: Int, encrypted: CharArray): String {
            // The loop cursor is the shared StringCipherState.index. The lock stops concurrent
            // decodes from moving each other's position.
            synchronized(StringCipherState.lock) {
                val decrypted = CharArray(encrypted.size)
                StringCipherState.index = 0
                val charArray = CharArray(2)
                // Chars are consumed in pairs, so the array length must be even, or the read at
                // index + 1 goes out of bounds.
                while (StringCipherState.index < encrypted.size) {
                    charArray[0] = encrypted[StringCipherState.index]
                    charArray[1] = encrypted[StringCipherState.index + 1]
                    var sum = 58224
                    // Each round first undoes the second char from the first, then the first from
                    // the updated second. Then sum changes. Int results are cut to 16 bits by
                    // toChar.
                    repeat(16) {
                        val first = charArray[0].code
                        charArray[1] = (charArray[1].code -
                                ((first + sum) xor ((first shl 4) + key0.code) xor ((first ushr 5) + key1.code))).toChar()
                        val second = charArray[1].code
                        charArray[0] = (charArray[0].code -
                                ((second + sum) xor ((second shl 4) + key2.code) xor ((second ushr 5) + key3.code))).toChar()
                        sum -= 40503
                    }
                    decrypted[StringCipherState.index] = charArray[0]
                    decrypted[StringCipherState.index + 1] = charArray[1]
                    StringCipherState.index += 2
                }
                // Only the first length chars are kept, so length must not exceed the array size.
                return String(decrypted, 0, length)
            }
        }
    }
}
