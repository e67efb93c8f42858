/*
 * Builds the Intent that opens PaymentBarcodeGenericErrorActivity with a generic failure screen: a
 * title, a check-and-try-again description, a loading-error illustration and a try-again secondary
 * button. Closing is allowed and returns to the previous activity, while back is disabled. The
 * principal button is wired through ConfigButtonByNavigate to the result of openMain on the given
 * routes. The title's bundle key is produced at runtime by decrypt, which reads cipherData and
 * cipherKey while holding DecodeState2.lock.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.intents

import android.app.Activity
import android.content.Intent
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import androidx.core.os.bundleOf
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity
import br.com.daldadex.iti.paymentbarcode.routes.PaymentBarcodeExternalRoutes
import cipher.DecodeState2

internal object GenericBankslipErrorIntent {

    private val cipherData: CharArray = charArrayOf()
    private val cipherKey: Long = 8605250295521769823L

    fun buildIntent(activity: Activity, paymentBarcodeExternalRoutes: PaymentBarcodeExternalRoutes): Intent =
        Intent(activity, PaymentBarcodeGenericErrorActivity::class.java).putExtras(
            bundleOf(
                decrypt(
                    8 - KeyEvent.keyCodeFromString(""),
                    ImageFormat.getBitsPerPixel(0) + 1,
                    (TextUtils.getCapsMode("", 0, 0) + 43649).toChar()
                ).intern() to activity.getString(R.string.payment_barcode_generic_error_title),
                "keyDescription" to activity.getString(R.string.payment_barcode_check_and_try_again),
                "keyIllustration" to R.drawable.payment_barcode_ic_loading_error,
                "keyAllowClose" to true,
                "keyAllowBack" to false,
                "keyButtonSecondaryTitle" to activity.getString(R.string.try_again),
                "keyCloseShouldBackToLastActivity" to true,
                "keyConfigButtonByNavigate" to PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate(
                    principalClickByNavigate = paymentBarcodeExternalRoutes.openMain(activity)
                ),
            )
        )

    // Decodes an obfuscated string constant: each char is XORed with its index times the key and the given char.
    private fun decrypt(length: Int, offset: Int, key: Char): String =
        synchronized(DecodeState2.lock) {
            val chars = CharArray(length)
            // DecodeState2.index is the loop counter and lives in a shared object, so the whole
            // loop runs inside its lock to keep another caller from resetting it mid-decode.
            DecodeState2.index = 0
            while (DecodeState2.index < length) {
                // Each output char is the data char at index plus offset, XORed with index times
                // cipherKey and with key; at index 0 the cipherKey term is zero, so only key
                // applies, and toInt().toChar() keeps the low 16 bits. Requires offset + length to
                // be at most cipherData.size.
                chars[DecodeState2.index] = (cipherData[DecodeState2.index + offset].code.toLong() xor
                        (DecodeState2.index * cipherKey) xor key.code.toLong()).toInt().toChar()
                DecodeState2.index++
            }
            String(chars)
        }
}
