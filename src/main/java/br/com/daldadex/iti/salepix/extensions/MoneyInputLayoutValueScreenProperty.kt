/*
 * Holds the settings for a money input screen as an immutable data class: title, starting value,
 * accepted range, error message resource, host activity and analytics tag. Only the starting
 * value, activity and analytics have no default. Its companion turns an IntArray of packed 32-bit
 * words into a string through a sixteen-round Feistel-style transform, whose working values live
 * in the shared crypto.CipherState2 object.
 */
package br.com.daldadex.iti.salepix.extensions

import androidx.fragment.app.FragmentActivity

import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.salepix.analytics.SalePixBaseValueAnalyticsTag
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultTitleText

internal data class MoneyInputLayoutValueScreenProperty(
    val titleText: String = defaultTitleText(),
    val defaultValue: Double,
    val minValue: Double = 0.01,
    val maxValue: Double = 9999999.99,
    val errorMessageId: Int = R.string.sale_pix_value_error_label,
    val fragmentActivity: FragmentActivity,
    val analytics: SalePixBaseValueAnalyticsTag
) {

    companion object {
        /**
         * Eighteen round keys: entries 0 to 15 feed the sixteen rounds, and 16 and 17 are XORed
         * into the halves afterwards.
         */
        private val keyTable = IntArray(18)

        // Decodes an obfuscated string block by block with the round keys in keyTable
        private fun decodeString(length: Int, encoded: IntArray): String = synchronized(crypto.CipherState2.lock) {
            val block = CharArray(4)
            // Each Int carries two chars, so the output has twice as many slots as encoded has
            // entries; encoded needs an even size because each step reads index and index + 1.
            val output = CharArray(encoded.size shl 1)
            // Works on a copy, so expandKey can change roundKeys without altering keyTable.
            val roundKeys = keyTable.clone()
            crypto.CipherState2.index = 0
            while (crypto.CipherState2.index < encoded.size) {
                // The high and low 16 bits of the two ints are rejoined into the 32-bit left and
                // right halves.
                block[0] = (encoded[crypto.CipherState2.index] shr 16).toChar()
                block[1] = (encoded[crypto.CipherState2.index]).toChar()
                block[2] = (encoded[crypto.CipherState2.index + 1] shr 16).toChar()
                block[3] = (encoded[crypto.CipherState2.index + 1]).toChar()
                crypto.CipherState2.left = ((block[0].code shl 16) + block[1].code)
                crypto.CipherState2.right = ((block[2].code shl 16) + block[3].code)
                crypto.CipherState2.expandKey(roundKeys)
                for (j in 0..<16) {
                    crypto.CipherState2.left = crypto.CipherState2.left xor roundKeys[j]
                    crypto.CipherState2.right = crypto.CipherState2.right xor crypto.CipherState2.roundFunction(crypto.CipherState2.left)
                    val temp = crypto.CipherState2.left
                    crypto.CipherState2.left = crypto.CipherState2.right
                    crypto.CipherState2.right = temp
                }
                // Undoes the swap made by the last round before the two final keys are applied.
                val temp = crypto.CipherState2.left
                crypto.CipherState2.left = crypto.CipherState2.right
                crypto.CipherState2.right = temp
                crypto.CipherState2.right = crypto.CipherState2.right xor roundKeys[16]
                crypto.CipherState2.left = crypto.CipherState2.left xor roundKeys[17]
                val leftResult = crypto.CipherState2.left
                val rightResult = crypto.CipherState2.right
                block[0] = (crypto.CipherState2.left ushr 16).toChar()
                block[1] = crypto.CipherState2.left.toChar()
                block[2] = (crypto.CipherState2.right ushr 16).toChar()
                block[3] = crypto.CipherState2.right.toChar()
                crypto.CipherState2.expandKey(roundKeys)
                output[crypto.CipherState2.index shl 1] = block[0]
                output[(crypto.CipherState2.index shl 1) + 1] = block[1]
                output[(crypto.CipherState2.index shl 1) + 2] = block[2]
                output[(crypto.CipherState2.index shl 1) + 3] = block[3]
                crypto.CipherState2.index += 2
            }
            // length trims the result: six encoded ints fill 12 chars, and only the first length
            // of them form the string.
            String(output, 0, length)

        }
    }
}
