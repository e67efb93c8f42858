/*
 * Builds the Intent for the generic error screen shown when a payment barcode was already
 * downloaded. The layout is closable but not back-navigable, with a pencil illustration and one
 * "got it" button. The title's extra key comes from decode, which works in three steps on a
 * length-sized buffer: it shifts each data char by offset minus charOffset, then optionally
 * rotates the result left, then optionally reverses it. It uses DecodeState4's shared fields under
 * that class's lock.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.intents

import android.app.Activity
import android.content.Intent
import android.os.Process
import android.os.SystemClock
import androidx.core.os.bundleOf
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity
import decoder.DecodeState4
import kotlin.math.sign

object AlreadyProcessedIntent {

    /**
     * This is subtracted after the offset is added, so the net shift per char is offset minus 181.
     * Char arithmetic wraps within 16 bits.
     */
    private val charOffset = 181

    fun buildIntent(activity: Activity): Intent {

        // The decode arguments come from platform queries at call time. The interned result is the
        // key mapped to the already-downloaded text.
        val intent = Intent(activity, PaymentBarcodeGenericErrorActivity::class.java).apply {
            putExtras(
                bundleOf(
                    decode(
                        Process.getGidForName("") + 9,
                        SystemClock.elapsedRealtimeNanos().sign + 285,
                        true,
                        charArrayOf(),
                        6 - ((Process.getThreadPriority(0) + 20) shr 6)
                    ).intern() to activity.getString(R.string.payment_barcode_already_downloaded),
                    "keyIllustration" to R.drawable.payment_barcode_il_pencil_error,
                    "keyButtonSecondaryTitle" to activity.getString(R.string.got_it),
                    "keyAllowClose" to true,
                    "keyAllowBack" to false
                )
            )
        }
        return intent
    }

    // Decodes a string constant that is stored in obfuscated form.
    private fun decode(length: Int, offset: Int, reverse: Boolean, data: CharArray, rotation: Int): String {
        // DecodeState4 holds the loop index and rotation as shared fields, so callers are
        // serialised on its lock.
        synchronized(DecodeState4.lock) {
            // The output size is set by length, not by data.size, and the loop reads the first
            // length chars of data.
            var chars = CharArray(length)
            DecodeState4.index = 0
            while (DecodeState4.index < length) {
                DecodeState4.current = data[DecodeState4.index]
                // For example, with an offset of 200, a data char of code 100 becomes 300, and
                // then 300 - 181 = 119.
                chars[DecodeState4.index] = DecodeState4.current + offset
                chars[DecodeState4.index] = chars[DecodeState4.index] - charOffset
                DecodeState4.index++
            }
            // This rotates left by rotation. For length 5 and rotation 2, ABCDE becomes CDEAB: the
            // first two chars go to the tail and the rest move to the front.
            if (rotation > 0) {
                DecodeState4.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - DecodeState4.rotation, DecodeState4.rotation)
                System.arraycopy(copy, DecodeState4.rotation, chars, 0, length - DecodeState4.rotation)
            }
            // Reversal runs after rotation, so the order matters. ABCDE rotated by 2 and then
            // reversed gives BAEDC.
            if (reverse) {
                val reversed = CharArray(length)
                DecodeState4.index = 0
                while (DecodeState4.index < length) {
                    reversed[DecodeState4.index] = chars[length - DecodeState4.index - 1]
                    DecodeState4.index++
                }
                chars = reversed
            }
            return String(chars)
        }
    }

}
