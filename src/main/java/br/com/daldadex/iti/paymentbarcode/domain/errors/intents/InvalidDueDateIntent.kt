/*
 * Builds the Intent for the invalid-due-date screen: a title, an empty description, a pencil
 * illustration and a got-it secondary button, with close allowed and back disabled. Unlike the
 * sibling builders it takes no routes and sets no ConfigButtonByNavigate. The title's bundle key
 * is decoded by decrypt, which shifts each char, may rotate the array left and may then reverse
 * it, keeping its loop state in DecodeState4 fields under DecodeState4.lock.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.intents

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.MotionEvent
import android.widget.ExpandableListView
import androidx.core.os.bundleOf
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity
import cipher.DecodeState4

internal object InvalidDueDateIntent {

    /**
     * Subtracted after the shift, so each char moves by shift minus 15 in total.
     */
    private val charOffset: Int = 15

    fun buildIntent(activity: Activity): Intent =
        Intent(activity, PaymentBarcodeGenericErrorActivity::class.java).putExtras(
            bundleOf(
                decrypt(
                    8 - ExpandableListView.getPackedPositionGroup(0L),
                    119 - MotionEvent.axisFromString(""),
                    true,
                    charArrayOf(),
                    Color.rgb(0, 0, 0) + 16777222
                ).intern() to activity.getString(R.string.payment_barcode_invalid_due_date),
                "keyDescription" to "",
                "keyIllustration" to R.drawable.payment_barcode_il_pencil_error,
                "keyAllowClose" to true,
                "keyAllowBack" to false,
                "keyButtonSecondaryTitle" to activity.getString(R.string.got_it),
            )
        )

    // Decodes an obfuscated string constant: shifts each char, then optionally rotates and reverses the result.
    private fun decrypt(length: Int, shift: Int, reverse: Boolean, data: CharArray, rotation: Int): String =
        synchronized(DecodeState4.lock) {
            var chars = CharArray(length)
            DecodeState4.index = 0
            while (DecodeState4.index < length) {
                // data must hold at least length chars; the loop reads data[0] through data[length
                // - 1].
                DecodeState4.current = data[DecodeState4.index]
                chars[DecodeState4.index] = (DecodeState4.current.code + shift).toChar()
                chars[DecodeState4.index] -= charOffset
                DecodeState4.index++
            }
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab". Requires rotation to be at most length; zero or negative skips it.
            if (rotation > 0) {
                DecodeState4.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - DecodeState4.shift, DecodeState4.shift)
                System.arraycopy(copy, DecodeState4.shift, chars, 0, length - DecodeState4.shift)
            }
            // Reversal runs after the rotation, so the example above becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                DecodeState4.index = 0
                while (DecodeState4.index < length) {
                    reversed[DecodeState4.index] = chars[length - DecodeState4.index - 1]
                    DecodeState4.index++
                }
                chars = reversed
            }
            String(chars)
        }
}
