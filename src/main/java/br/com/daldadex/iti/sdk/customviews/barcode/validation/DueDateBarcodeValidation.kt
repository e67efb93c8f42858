/*
 * Checks a due-date string. Input shorter than ten characters is rejected with no message. Longer
 * input goes to isValidDate with a pattern that decryptString builds on each call, and a failure
 * carries the localized tv_error_date message. The companion holds four key chars and the routine
 * that turns a char array back into that text.
 */
package br.com.daldadex.iti.sdk.customviews.barcode.validation

import android.content.Context
import android.graphics.drawable.Drawable
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.barcode.validation.BarcodeEditorValidation.ValidationResponse
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isValidDate

internal class DueDateBarcodeValidation: BarcodeEditorValidation<String> {

    override fun validate(context: Context, value: String): ValidationResponse {
        val response: ValidationResponse
        if (value.length < 10) {
            response = ValidationResponse(isValid = false)
        } else if (value.isValidDate(decryptString(10 - Drawable.resolveOpacity(0, 0), charArrayOf()).intern())) {
            response = ValidationResponse(isValid = true)
        } else {
            val message = context.getString(R.string.tv_error_date)
            response = ValidationResponse(isValid = false, message = message)
        }
        return response
    }

    companion object {
        private const val TEA_KEY_0: Char = '\u4b62'
        private const val TEA_KEY_1: Char = '\u9c92'
        private const val TEA_KEY_2: Char = '\u1908'
        private const val TEA_KEY_3: Char = '\u0ee0'

        // Decodes an obfuscated string literal with a 16-round TEA-style decryption over pairs of chars
        private fun decryptString(length: Int, encrypted: CharArray): String {
            val decrypted = CharArray(encrypted.size)
            val block = CharArray(2)
            var index = 0
            // Each pass reads two chars, so the array length must be even; an odd length would
            // index past the end.
            while (index < encrypted.size) {
                block[0] = encrypted[index]
                block[1] = encrypted[index + 1]
                // sum starts at 58224 and falls by 40503 in each of 16 rounds; the Int results are
                // cut to 16 bits by toChar.
                var sum = 58224
                for (round in 0 until 16) {
                    // The second char is updated first, from the first char with keys 2 and 3, and
                    // then the first char from the new second char with keys 0 and 1; swapping
                    // these steps gives different output.
                    block[1] = (block[1].code - ((block[0].code + sum) xor ((block[0].code shl 4) + TEA_KEY_2.code) xor ((block[0].code ushr 5) + TEA_KEY_3.code))).toChar()
                    block[0] = (block[0].code - ((block[1].code + sum) xor ((block[1].code shl 4) + TEA_KEY_0.code) xor ((block[1].code ushr 5) + TEA_KEY_1.code))).toChar()
                    sum -= 40503
                }
                decrypted[index] = block[0]
                decrypted[index + 1] = block[1]
                index += 2
            }
            // Only the first length chars are returned, so length must be between zero and the
            // array size.
            return String(decrypted, 0, length)
        }
    }
}
