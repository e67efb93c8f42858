/*
 * Builds the Intent for an expired payment title: PaymentBarcodeGenericErrorActivity with a
 * decoded title key, an error illustration and a button labelled with R.string.got_it. Closing is
 * allowed and back navigation is not. decode xors each character first with its index times
 * multiplier, then with xorKey. It holds CipherState3.lock and stores the multiplier and index in
 * CipherState3 while it runs.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.intents

import android.app.Activity
import android.content.Intent
import android.telephony.cdma.CdmaCellLocation
import androidx.core.os.bundleOf
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity
import o.CipherState3

internal object ExpiredTitleIntent {

    private var xorKey = 0L

    init {
        initDecodeTables()
    }

    /**
     * The multiplier is 55249 minus the sign of convertQuartSecToDecDegrees(0). That conversion of
     * 0 is 0.0, whose sign is 0, so the multiplier is 55249.
     */
    fun buildExpiredTitleIntent(activity: Activity): Intent =
        Intent(activity, PaymentBarcodeGenericErrorActivity::class.java).putExtras(
            bundleOf(
                decode(
                    55249 - CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 },
                    charArrayOf()
                ).intern() to activity.getString(R.string.payment_barcode_expired_title),
                "keyIllustration" to R.drawable.payment_barcode_il_pencil_error,
                "keyButtonSecondaryTitle" to activity.getString(R.string.got_it),
                "keyAllowClose" to true,
                "keyDescription" to activity.getString(
                    R.string.payment_barcode_cant_pay_expired_title
                ),
                "keyAllowBack" to false
            )
        )

    // Decodes an obfuscated string by xor with the position and the key.
    private fun decode(multiplier: Int, chars: CharArray): String {
        synchronized(CipherState3.lock) {
            CipherState3.multiplier = multiplier
            val decoded = CharArray(chars.size)
            CipherState3.index = 0
            while (CipherState3.index < chars.size) {
                // The xor with xorKey is done on a Long and then cut to Int and then Char, so only
                // the low 16 bits of xorKey affect the result. Index 0 is xored with 0 *
                // multiplier, so the first character depends on xorKey alone.
                decoded[CipherState3.index] =
                    ((chars[CipherState3.index].code xor CipherState3.index * CipherState3.multiplier).toLong() xor xorKey)
                        .toInt().toChar()
                CipherState3.index++
            }
            return String(decoded)
        }
    }

    /**
     * Runs from init, so xorKey is set before the first decode.
     */
    private fun initDecodeTables() {
        xorKey = -4454367825444377322L
    }

}
