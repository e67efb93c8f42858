/*
 * Bundles what a Pix key selector bottom sheet needs: an analytics tag, whether the select button
 * is enabled, the user's keys, the preselected key or null, and the callback run with the chosen
 * key. Its companion rebuilds a string from a slice of a fixed char pool in up to four steps, run
 * in a fixed order, using the shared index of crypto.DecodeState5 under its lock.
 */
package br.com.daldadex.iti.salepix.extensions

import br.com.daldadex.iti.salepix.analytics.SalePixBaseBottomSheetAnalyticsTag

import com.elrerix.itiselectpixkeybottomsheet.models.UserPixKey

internal data class PixSelectorBottomSheetProperty(
    val analytics: SalePixBaseBottomSheetAnalyticsTag,
    val selectButtonEnable: Boolean,
    val userPixKeys: List<UserPixKey>,
    val selectedPixKey: UserPixKey?,
    val selectButtonAction: (UserPixKey) -> Unit
) {
    companion object {
        private val keyTable = charArrayOf('9','k','f','n','v','r','f','g','g')

        // Rebuilds an obfuscated string from a slice of keyTable: bit flags, rotation, reversal and shift
        private fun decodeString(reverse: Boolean, params: IntArray, flags: ByteArray?): String = synchronized(crypto.DecodeState5.lock)
        {
            // params holds offset, length, shift and rotation in that order. offset + length must
            // stay within keyTable's nine chars, or arraycopy throws.
            val offset=params[0]
            val length=params[1]
            val shift=params[2]
            val rotation=params[3]
            val pool = keyTable
            var chars = CharArray (length)
            System. arraycopy (pool, offset, chars, 0, length)
            if (flags != null) {
                val decoded: CharArray = CharArray(length)
                crypto.DecodeState5.index = 0;
                var previous: Char = '\u0000'
                while (crypto.DecodeState5.index < length) {
                    val position = crypto.DecodeState5.index
                    // Each char becomes twice the pooled code, plus one when its flag is 1, minus
                    // the previous result; the first char subtracts zero. For example, codes 50
                    // (flag 1) then 60 (flag 0) give 101, then 120 - 101 = 19.
                    decoded[position] = if (flags[position].toInt() == 1) (((chars[position].code shl 1) + 1 - previous.code).toChar()) else ((chars[position].code shl 1) - previous.code).toChar()
                    previous = decoded[position]
                    crypto.DecodeState5.index++
                }
                chars=decoded
            }
            // Rotates left by params[3], so with length 5 and rotation 2, abcde becomes cdeab. A
            // rotation above length makes arraycopy throw.
            if (params[3] > 0) {
                val copy: CharArray = CharArray(length)
                System. arraycopy (chars, 0, copy, 0, length)
                val tailLength=length-params[3]
                System. arraycopy (copy, 0, chars, length-params[3], params[3])
                System. arraycopy(copy, params[3], chars, 0, tailLength)
            }
            // Reversal comes after rotation; swapping the order changes the result.
            if(reverse){
                val reversed: CharArray = CharArray(length)
                crypto.DecodeState5.index = 0;
                while (crypto.DecodeState5.index < length) {
                    reversed[crypto.DecodeState5.index] = chars[length - crypto.DecodeState5.index - 1]
                    crypto.DecodeState5.index++
                }
                chars = reversed
            }
            // Runs last. Codes that drop below zero wrap, because toChar keeps only the low 16
            // bits.
            if (params[2] > 0) {
                crypto.DecodeState5.index = 0;
                while (crypto.DecodeState5.index < length) {
                    chars[crypto.DecodeState5.index] = (chars[crypto.DecodeState5.index].code - params[2]).toChar()
                    crypto.DecodeState5.index++
                }
            }
            String(chars)

        }
    }
}
