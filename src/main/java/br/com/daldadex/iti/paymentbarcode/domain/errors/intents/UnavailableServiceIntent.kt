/*
 * Builds the intent that opens the generic error screen for an unavailable service. It fills an
 * extras bundle with a description, an illustration, a button title and the close and back flags.
 * The key of the first extra is not written as a literal: the private decode routine builds it at
 * runtime. decode keeps its loop counters in DecodeState under that object's lock, so concurrent
 * calls run one after another.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.intents

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity
import decoding.DecodeState

internal object UnavailableServiceIntent {
    /**
     * Both branch flags are constant true, so decode always takes the byte-array branch and never
     * reaches the char or int branches.
     */
    private val decodeFromBytes = true
    private val decodeFromChars = true
    private val decodeTable = charArrayOf()
    private val decodeShift = 99

    fun createIntent(activity: Activity): Intent {
        // The offset passed to decode is 127 minus View.MeasureSpec.getSize(0). getSize strips the
        // mode bits, giving 0 for 0, so the offset is 127. The screen can be closed (keyAllowClose
        // true) but back is disabled (keyAllowBack false).
        return Intent(activity, PaymentBarcodeGenericErrorActivity::class.java).putExtras(
            bundleOf(
                decode(byteArrayOf(), 127 - View.MeasureSpec.getSize(0), null, null).intern() to
                    activity.getString(R.string.payment_barcode_unavailable_service),
                "keyDescription" to activity.getString(R.string.payment_barcode_try_again_later),
                "keyIllustration" to R.drawable.payment_barcode_il_pencil_error,
                "keyButtonSecondaryTitle" to activity.getString(R.string.got_it),
                "keyAllowClose" to true,
                "keyAllowBack" to false
            )
        )
    }

    // Rebuilds an obfuscated string by reading the given indices backwards through the lookup table.
    private fun decode(bytes: ByteArray, offset: Int, chars: CharArray?, ints: IntArray?): String {
        // The index and length counters live in DecodeState rather than in locals, so the lock
        // stops two simultaneous calls from overwriting each other's position mid-loop.
        synchronized(DecodeState.lock) {
            val table = decodeTable
            val shift = decodeShift
            if (decodeFromBytes) {
                DecodeState.length = bytes.size
                val result = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    // The input is walked from its last element to its first, so the output comes
                    // out reversed: with three bytes, result[0] uses bytes[2]. Each char is the
                    // table entry at that byte plus offset, minus shift.
                    result[DecodeState.index] =
                        table[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - shift
                    DecodeState.index++
                }
                return String(result)
            }
            if (decodeFromChars) {
                // This branch throws a NullPointerException if chars is null. It subtracts the
                // offset from each char code instead of adding it.
                DecodeState.length = chars!!.size
                val result = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] =
                        table[chars[DecodeState.length - 1 - DecodeState.index].code - offset] - shift
                    DecodeState.index++
                }
                return String(result)
            }
            // This is reached only when both flags are false. It throws a NullPointerException on
            // a null ints array.
            DecodeState.length = ints!!.size
            val result = CharArray(DecodeState.length)
            DecodeState.index = 0
            while (DecodeState.index < DecodeState.length) {
                result[DecodeState.index] =
                    table[ints[DecodeState.length - 1 - DecodeState.index] - offset] - shift
                DecodeState.index++
            }
            return String(result)
        }
    }
}
