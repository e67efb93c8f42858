/*
 * Builds the Intent for the connection-error screen, with title, subtitle and a try-again button
 * from resources; back is disabled, and closing returns to the previous activity. The title's
 * bundle key comes from decodeString. It copies a slice of charTable described by params, then
 * applies in fixed order an optional delta step, a left rotation, an optional reversal and a
 * subtraction shift. DecodeState5.index is shared and is used only under DecodeState5.lock.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.intents

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity
import cipher.DecodeState5

/**
 * Unlike the other error intents, this one sets no illustration, close flag or navigation config.
 */
internal class PaymentBarcodeNetworkErrorIntent {
    fun createIntent(context: Context) =
        Intent(context, PaymentBarcodeGenericErrorActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "keyAllowBack" to false,
                    decodeString(false, intArrayOf(), byteArrayOf()).intern() to context.getString(R.string.payment_barcode_generic_connection_error_title),
                    "keyDescription" to context.getString(R.string.payment_barcode_generic_connection_error_subtitle),
                    "keyButtonSecondaryTitle" to context.getString(R.string.try_again),
                    "keyCloseShouldBackToLastActivity" to true
                )
            )
        }

    private companion object {
        /**
         * decodeString takes its input from slices of this table; the start and length come from
         * params.
         */
        private val charTable = charArrayOf()

        // Decodes an obfuscated string literal from a slice of the char table (delta, rotate, reverse, shift).
        fun decodeString(reverse: Boolean, params: IntArray, flags: ByteArray?): String {
            synchronized(DecodeState5.lock) {
                // params needs four entries (start, length, shift, rotation); start + length must
                // fit in charTable, or System.arraycopy throws IndexOutOfBoundsException.
                val start = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(charTable, start, chars, 0, length)
                // With null flags the delta step is skipped; otherwise flags needs length entries,
                // and each char becomes 2 * chars[i] - previous, plus 1 when the flag is 1.
                if (flags != null) {
                    val decoded = CharArray(length)
                    DecodeState5.index = 0
                    var previous = '\u0000'
                    while (DecodeState5.index < length) {
                        if (flags[DecodeState5.index].toInt() == 1) {
                            // Example: chars 50 then 60, flags 1 then 0, give 2*50+1-0 = 101, then
                            // 2*60-101 = 19.
                            decoded[DecodeState5.index] = ((chars[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[DecodeState5.index] = ((chars[DecodeState5.index].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[DecodeState5.index]
                        DecodeState5.index++
                    }
                    chars = decoded
                }
                // A left rotation: length 5 with rotation 2 turns "abcde" into "cdeab"; rotation
                // must not exceed length.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val tail = length - rotation
                    System.arraycopy(copy, 0, chars, tail, rotation)
                    System.arraycopy(copy, rotation, chars, 0, tail)
                }
                // Reversal runs after rotation, so swapping these two steps would give a different
                // string.
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                        DecodeState5.index++
                    }
                    chars = reversed
                }
                // The test uses the local shift, and the subtraction reads params[2], which holds
                // the same value.
                if (shift > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        chars[DecodeState5.index] = (chars[DecodeState5.index].code - params[2]).toChar()
                        DecodeState5.index++
                    }
                }
                return String(chars)
            }
        }
    }
}
