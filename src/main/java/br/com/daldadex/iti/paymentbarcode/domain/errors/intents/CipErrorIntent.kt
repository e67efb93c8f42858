/*
 * Builds the Intent for the generic error screen shown on a CIP error. It carries a generic error
 * title, the CIP message, a "try again" secondary button and a loading-error illustration. It sets
 * keyCloseShouldBackToLastActivity and blocks back. The title's extra key is decoded from
 * encodedChars by XORing each char with its index times indexMultiplier and with a key char; the
 * length, offset and key are all computed from platform values when the intent is built.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.intents

import android.app.Activity
import android.content.Intent
import android.media.AudioTrack
import android.view.View
import android.widget.ExpandableListView
import androidx.core.os.bundleOf
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity
import decoder.DecodeState2
import kotlin.math.sign

object CipErrorIntent {

    /**
     * decode reads length chars from this array, starting at offset.
     */
    private val encodedChars = charArrayOf()
    /**
     * This is multiplied by the loop index in Long arithmetic, which may wrap for larger indices.
     * Only the low 16 bits survive the final toInt().toChar().
     */
    private val indexMultiplier = 102994853343142687L

    fun buildIntent(activity: Activity): Intent {
        // The volume is read once so the offset below can map its sign to 1, 0 or -1 before
        // subtracting 1.
        val maxVolume = AudioTrack.getMaxVolume()
        val intent = Intent(activity, PaymentBarcodeGenericErrorActivity::class.java).apply {
            putExtras(
                bundleOf(
                    decode(
                        View.MeasureSpec.getSize(0) + 8,
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1,
                        (ExpandableListView.getPackedPositionForChild(0, 0).sign + 13664).toChar()
                    ).intern() to activity.getString(R.string.payment_barcode_msg_generic_error_title),
                    "keyDescription" to activity.getString(R.string.payment_barcode_already_cip_error_message),
                    "keyButtonSecondaryTitle" to activity.getString(R.string.try_again),
                    "keyAllowClose" to true,
                    "keyCloseShouldBackToLastActivity" to true,
                    "keyAllowBack" to false,
                    "keyIllustration" to R.drawable.payment_barcode_ic_loading_error
                )
            )
        }

        return intent
    }

    // Decodes a string constant that is stored in obfuscated form.
    private fun decode(length: Int, offset: Int, key: Char): String {
        // The lock guards DecodeState2.index, which is shared and serves as the loop counter.
        synchronized(DecodeState2.lock) {
            val chars = CharArray(length)
            DecodeState2.index = 0
            while (DecodeState2.index < length) {
                // At index 0 the multiplier term is zero, so the first char is just the stored
                // char XOR key. From index 1 on, the low bits of index*indexMultiplier also take
                // part.
                chars[DecodeState2.index] = (encodedChars[DecodeState2.index + offset].code.toLong() xor
                        DecodeState2.index * indexMultiplier xor key.code.toLong()).toInt().toChar()
                DecodeState2.index++
            }
            return String(chars)
        }
    }
}
