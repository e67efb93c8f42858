/*
 * Builds the Intent that opens the generic payment-barcode error screen for a barcode that was
 * already paid. The extras hold the title and message, a pencil illustration and a single "got it"
 * secondary button. The screen can be closed but not left with back. One extra key is produced at
 * call time by decode, which XORs data chars with a four-lane multiply-with-carry keystream while
 * holding CipherState's lock.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.intents

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.core.os.bundleOf
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity
import decoder.CipherState
import kotlin.math.sign

object AlreadyPaidIntent {

    /**
     * These three values are XORed into every decoded char. Each is widened to Long before the
     * XOR, and the result is cut back to 16 bits afterwards.
     */
    private val xorIntKey = -1288265939
    private val xorCharKey = '\u0000'
    private val xorLongKey = 0L

    fun buildIntent(activity: Activity): Intent {

        // The first bundle key is decoded from platform-derived arguments each time this runs. It
        // is interned, so equal keys share one String instance.
        val intent = Intent(activity, PaymentBarcodeGenericErrorActivity::class.java).apply {
            putExtras(
                bundleOf(
                    decode(
                        (ViewConfiguration.getZoomControlsTimeout().sign - 1).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        charArrayOf(),
                        -1 - TextUtils.indexOf("", '0')
                    ).intern() to activity.getString(R.string.payment_barcode_already_paid_error_title),
                    "keyDescription" to activity.getString(R.string.payment_barcode_already_paid_error_message),
                    "keyAllowClose" to true,
                    "keyAllowBack" to false,
                    "keyIllustration" to R.drawable.payment_barcode_il_pencil_error,
                    "keyButtonSecondaryTitle" to activity.getString(R.string.got_it)
                )
            )
        }


        return intent
    }

    // Decodes a string constant that is stored in obfuscated form.
    private fun decode(seed: Char, keyState: CharArray, carryState: CharArray, data: CharArray, offset: Int): String {
        // CipherState.index and current are shared fields, so the lock stops concurrent calls from
        // interleaving their loops.
        synchronized(CipherState.lock) {
            // These are working copies, so the caller's arrays stay unchanged and repeated calls
            // with the same inputs give the same output.
            val keys = keyState.clone()
            val carries = carryState.clone()
            // The seed touches only the first key lane and the offset only the third carry lane,
            // yet both alter every keystream char that follows.
            keys[0] = (seed.code xor keys[0].code).toChar()
            carries[2] = carries[2] + offset
            val length = data.size
            val result = CharArray(length)
            CipherState.index = 0
            while (CipherState.index < length) {
                val carryIndex = (CipherState.index + 2) % 4
                val keyIndex = (CipherState.index + 3) % 4
                // At index 0 the new value comes from keys[0] and carries[2]. The carry out uses
                // keys[3] and goes to carries[3], and keys[3] is then replaced by the new value.
                CipherState.current =
                    ((keys[CipherState.index % 4].code * 32718 + carries[carryIndex].code) % 65535).toChar()
                carries[keyIndex] = ((keys[keyIndex].code * 32718 + carries[carryIndex].code) / 65535).toChar()
                keys[keyIndex] = CipherState.current
                // Only the lane just refreshed with current is mixed into the data char.
                // toInt().toChar() keeps the low 16 bits of the Long XOR chain.
                result[CipherState.index] = ((keys[keyIndex].code xor data[CipherState.index].code).toLong() xor
                        xorLongKey xor xorIntKey.toLong() xor xorCharKey.code.toLong()).toInt().toChar()
                CipherState.index++
            }
            return String(result)
        }
    }
}
