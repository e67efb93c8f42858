/*
 * Opens GenericErrorActivity with the generic system error title, lets the user close it, and
 * returns to the previous activity on close. The title's extra key is not a literal; decrypt
 * builds it at run time by running a keyed character stream over a char array.
 */
package com.daldadex.iti.features.payment.presentation.limits.error

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.ViewConfiguration
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import cipher.CharStreamCipher
import com.daldadex.iti.features.payment.ErrorCommand
import com.daldadex.iti.features.payment.R

internal class GenericErrorLimits : ErrorCommand {
    override fun execute(activity: Activity) {
        val intent = Intent(activity, GenericErrorActivity::class.java).apply {
            putExtra(
                decrypt(
                    TextUtils.getTrimmedLength("").toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    charArrayOf(),
                    ViewConfiguration.getFadingEdgeLength() shr 16
                ).intern(),
                activity.getString(R.string.generic_system_error_dialog_title)
            )
            putExtra("keyAllowClose", true)
            putExtra("keyCloseShouldBackToLastActivity", true)
        }
        activity.startActivity(intent)
    }

    companion object {
        private val charKey = '\ue9df'
        private val intKey = 0
        private val longKey = 0L

        // Decodes an obfuscated string constant.
        private fun decrypt(seed: Char, key: CharArray, state: CharArray, data: CharArray, shift: Int): String {
            // The loop counter and the running key are shared fields of CharStreamCipher, so the
            // lock stops concurrent calls from interleaving them.
            synchronized(CharStreamCipher.lock) {
                // Works on copies so the caller's arrays stay unchanged; the seed is folded into
                // key slot 0 and the shift into state slot 2.
                val keyChars = key.clone()
                val stateChars = state.clone()
                keyChars[0] = (seed.code xor keyChars[0].code).toChar()
                stateChars[2] = stateChars[2] + shift
                val length = data.size
                val result = CharArray(length)
                CharStreamCipher.index = 0
                while (CharStreamCipher.index < length) {
                    // At index 0, previous is 2 and current is 3; at index 1 they are 3 and 0, so
                    // the four slots rotate.
                    val previous = (CharStreamCipher.index + 2) % 4
                    val current = (CharStreamCipher.index + 3) % 4
                    CharStreamCipher.nextKey =
                        ((keyChars[CharStreamCipher.index % 4].code * 32718 + stateChars[previous].code) % 65535).toChar()
                    // The remainder above becomes the new key char, and this quotient is carried
                    // into the state for later steps.
                    stateChars[current] = ((keyChars[current].code * 32718 + stateChars[previous].code) / 65535).toChar()
                    keyChars[current] = CharStreamCipher.nextKey
                    val position = CharStreamCipher.index
                    val dataChar = data[CharStreamCipher.index]
                    // Each output char is the updated key char xored with the input char and the
                    // three companion keys, then cut back to a char.
                    result[position] = (keyChars[current].code.toLong() xor dataChar.code.toLong() xor longKey xor
                        intKey.toLong() xor charKey.code.toLong()).toInt().toChar()
                    CharStreamCipher.index++
                }
                return String(result)
            }
        }
    }
}
