/*
 * Builds the Intent that opens PaymentBarcodeGenericErrorActivity for a disabled bank, with a
 * decoded title key, an error illustration and a secondary button labelled with R.string.got_it.
 * Closing is allowed and back navigation is not. decode copies a slice of encodedChars, which
 * initDecodeTables fills during object initialization. It then changes the slice in a fixed order:
 * an optional flag-driven expansion, then rotation, reversal and subtraction. It serializes on
 * DecodeState5.lock and uses DecodeState5.index as its loop counter.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.intents

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity
import o.DecodeState5

internal object DisabledBankIntent {

    private lateinit var encodedChars: CharArray

    init {
        initDecodeTables()
    }

    fun buildDisabledBankIntent(activity: Activity): Intent =
        Intent(activity, PaymentBarcodeGenericErrorActivity::class.java).putExtras(
            bundleOf(
                decode(true, intArrayOf(), null).intern() to
                    activity.getString(R.string.payment_barcode_disabled_bank),
                "keyIllustration" to R.drawable.payment_barcode_il_pencil_error,
                "keyButtonSecondaryTitle" to activity.getString(R.string.got_it),
                "keyAllowClose" to true,
                "keyDescription" to
                    activity.getString(R.string.payment_barcode_cant_receive_title),
                "keyAllowBack" to false
            )
        )

    // Decodes an obfuscated string from the encoded table.
    private fun decode(reverse: Boolean, params: IntArray, flags: ByteArray?): String {
        synchronized(DecodeState5.lock) {
            // params must hold at least four values: the start and length of the slice in
            // encodedChars, the amount subtracted from each character, and the rotation count.
            val start = params[0]
            val length = params[1]
            val subtract = params[2]
            val rotation = params[3]
            val source = encodedChars
            var chars = CharArray(length)
            System.arraycopy(source, start, chars, 0, length)
            // Each output character is twice the stored one minus the previous output character,
            // plus 1 where the flag byte is 1. For example, a stored 65 with a previous of 0 and
            // flag 1 gives 131. flags must be at least length long.
            if (flags != null) {
                val expanded = CharArray(length)
                DecodeState5.index = 0
                var previous = '\u0000'
                while (DecodeState5.index < length) {
                    if (flags[DecodeState5.index] == 1.toByte()) {
                        expanded[DecodeState5.index] =
                            ((chars[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                    } else {
                        expanded[DecodeState5.index] =
                            ((chars[DecodeState5.index].code shl 1) - previous.code).toChar()
                    }
                    previous = expanded[DecodeState5.index]
                    DecodeState5.index++
                }
                chars = expanded
            }
            // This is a left rotation by rotation places. For length 5 and rotation 2, split is 3,
            // so abcde becomes cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                DecodeState5.index = 0
                while (DecodeState5.index < length) {
                    reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                    DecodeState5.index++
                }
                chars = reversed
            }
            // Subtraction runs last, after reversal, and uses params[2], which is the same value
            // as subtract.
            if (subtract > 0) {
                DecodeState5.index = 0
                while (DecodeState5.index < length) {
                    chars[DecodeState5.index] = chars[DecodeState5.index] - params[2]
                    DecodeState5.index++
                }
            }
            return String(chars)
        }
    }

    /**
     * Called from init, so encodedChars is set before any decode reads it. Because the field is
     * lateinit, reading it earlier would throw.
     */
    private fun initDecodeTables() {
        encodedChars = charArrayOf()
    }

}
