/*
 * Builds the Intent for the not-enough-balance screen: the balance-error title and message, a
 * principal button title, close allowed, back disabled and a no-balance illustration. The
 * ConfigButtonByNavigate here receives openHome rather than openMain. The title's bundle key comes
 * from decrypt, which passes cipherKey, the data and an offset to StringDecryptor.unpack and then
 * XORs the result in place under StringDecryptor.lock.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.intents

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.core.os.bundleOf
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity
import br.com.daldadex.iti.paymentbarcode.routes.PaymentBarcodeExternalRoutes
import cipher.StringDecryptor

internal object NotEnoughBalanceErrorIntent {

    private val cipherKey: Long = 4737458875500356986L

    fun buildIntent(activity: Activity, paymentBarcodeExternalRoutes: PaymentBarcodeExternalRoutes): Intent =
        Intent(activity, PaymentBarcodeGenericErrorActivity::class.java).putExtras(
            bundleOf(
                decrypt(TextUtils.getOffsetBefore("", 0), charArrayOf()).intern() to
                        activity.getString(R.string.payment_barcode_balance_error_title),
                "keyDescription" to activity.getString(R.string.payment_barcode_balance_error_message),
                "keyButtonPrincipalTitle" to activity.getString(R.string.payment_barcode_balance_error_button_title),
                "keyAllowClose" to true,
                "keyAllowBack" to false,
                "keyConfigButtonByNavigate" to PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate(
                    paymentBarcodeExternalRoutes.openHome(activity)
                ),
                "keyIllustration" to R.drawable.payment_barcode_ic_no_balance,
            )
        )

    // Decodes an obfuscated string constant; the first four chars of the unpacked data act as a rolling key.
    private fun decrypt(offset: Int, data: CharArray): String =
        synchronized(StringDecryptor.lock) {
            val chars = StringDecryptor.unpack(cipherKey, data, offset)
            // The first four chars are never changed and act as a repeating key: index 5 is XORed
            // with chars[1] and with 1 times cipherKey, since position is index minus 4.
            StringDecryptor.index = 4
            while (StringDecryptor.index < chars.size) {
                StringDecryptor.position = StringDecryptor.index - 4
                // The XOR runs in Long and toInt().toChar() keeps only the low 16 bits.
                chars[StringDecryptor.index] = (chars[StringDecryptor.index].code.toLong() xor
                        chars[StringDecryptor.index % 4].code.toLong() xor
                        (StringDecryptor.position * cipherKey)).toInt().toChar()
                StringDecryptor.index++
            }
            // The four key chars are dropped, so the result is chars.size - 4 long, and the
            // unpacked array needs at least four chars.
            String(chars, 4, chars.size - 4)
        }
}
