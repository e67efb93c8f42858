/*
 * Builds the Intent that opens the generic payment-barcode error screen for a payment outside the
 * allowed range, filling one Bundle with the title, the lowercased reason, an illustration and
 * close/back flags. The title's bundle key is not a literal; decodeString produces it with a
 * 16-round Feistel network over pairs of ints. That network uses round keys cloned from subkeys
 * and the shared fields of CipherState2. All work on that shared state runs under
 * CipherState2.lock, so concurrent callers take turns.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.intents

import android.app.Activity
import android.content.Intent
import android.widget.ExpandableListView
import androidx.core.os.bundleOf
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity
import cipher.CipherState2
import java.util.Locale

internal object OutOfPaymentRangeErrorIntent {
    /**
     * decodeString works on a clone of this array, so the stored keys stay as they are between
     * calls.
     */
    private val subkeys = intArrayOf()

    /**
     * The reason is lowercased with the device's default locale; a null reason stays null and is
     * stored as a null extra.
     */
    fun createIntent(activity: Activity, reason: String?) =
        Intent(activity, PaymentBarcodeGenericErrorActivity::class.java).apply {
            // The length given to decodeString is computed at runtime from a framework call plus 9
            // instead of being written as a constant.
            putExtras(
                bundleOf(
                    decodeString(ExpandableListView.getPackedPositionChild(0L) + 9, intArrayOf()).intern() to activity.getString(R.string.payment_barcode_payment_range_error_title),
                    "keyDescription" to reason?.lowercase(Locale.getDefault()),
                    "keyAllowClose" to true,
                    "keyAllowBack" to false,
                    "keyCloseShouldBackToLastActivity" to true,
                    "keyIllustration" to R.drawable.payment_barcode_ic_out_of_time,
                )
            )
        }

    // Decodes an obfuscated string literal: 16-round Feistel network over pairs of 32-bit halves.
    private fun decodeString(length: Int, data: IntArray): String {
        // The lock covers CipherState2.index, left and right, which every decoder using
        // CipherState2 shares.
        synchronized(CipherState2.lock) {
            val block = CharArray(4)
            // Each int in data yields two chars, so the output holds twice as many chars as data
            // has ints; the loop reads data two ints at a time, so an odd size would overrun at
            // index + 1.
            val output = CharArray(data.size shl 1)
            val roundKeys = subkeys.clone()
            CipherState2.index = 0
            while (CipherState2.index < data.size) {
                // Each int is split into its high and low 16 bits; for example 0x00410042 gives
                // 0x0041 and 0x0042.
                block[0] = (data[CipherState2.index] shr 16).toChar()
                block[1] = data[CipherState2.index].toChar()
                block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                block[3] = data[CipherState2.index + 1].toChar()
                // Rejoining the halves gives back the original ints, because toChar kept exactly
                // the low 16 bits.
                CipherState2.left = (block[0].code shl 16) + block[1].code
                CipherState2.right = (block[2].code shl 16) + block[3].code
                // The round keys are permuted before each block and again after it.
                CipherState2.permuteSubkeys(roundKeys)
                // Each round XORs left with roundKeys[round], mixes roundFunction(left) into
                // right, then swaps the halves, so roundKeys[0] to [15] are used.
                for (round in 0 until 16) {
                    CipherState2.left = CipherState2.left xor roundKeys[round]
                    CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                    val roundSwap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = roundSwap
                }
                // This swap undoes the last round's swap; keys 16 and 17 then whiten right and
                // left, and swap still holds the pre-swap left.
                val swap = CipherState2.left
                CipherState2.left = CipherState2.right
                CipherState2.right = swap
                CipherState2.right = swap xor roundKeys[16]
                CipherState2.left = CipherState2.left xor roundKeys[17]
                // ushr fills with zeros, so the high half is taken without sign extension.
                block[0] = (CipherState2.left ushr 16).toChar()
                block[1] = CipherState2.left.toChar()
                block[2] = (CipherState2.right ushr 16).toChar()
                block[3] = CipherState2.right.toChar()
                CipherState2.permuteSubkeys(roundKeys)
                // The block for data index i is written to output positions 2i through 2i + 3.
                output[CipherState2.index shl 1] = block[0]
                output[(CipherState2.index shl 1) + 1] = block[1]
                output[(CipherState2.index shl 1) + 2] = block[2]
                output[(CipherState2.index shl 1) + 3] = block[3]
                CipherState2.index += 2
            }
            // Only the first length chars are returned; length must not exceed twice data.size.
            return String(output, 0, length)
        }
    }
}
