/*
 * Builds the Intent for the invalid-barcode screen: a title, an empty description, a pencil
 * illustration and a got-it secondary button, with close allowed and back disabled. Unlike the
 * incorrect-barcode builder it sets no keyCloseShouldBackToLastActivity flag. The principal button
 * is configured with the result of openMain. The title's bundle key is decoded by decrypt, which
 * applies 16 rounds to each pair of chars using this object's four key chars under
 * StringCipherState.lock.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.intents

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.core.os.bundleOf
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity
import br.com.daldadex.iti.paymentbarcode.routes.PaymentBarcodeExternalRoutes
import cipher.StringCipherState

internal object InvalidBarcodeIntent {

    /**
     * These key chars differ from those in IncorrectBarcodeIntent, so each object decodes only its
     * own data.
     */
    private val key1Right: Char = '\u7c62'
    private val key0Left: Char = '\u9fc0'
    private val key1Left: Char = '\u0cc0'
    private val key0Right: Char = '\u196e'

    fun buildIntent(activity: Activity, paymentBarcodeExternalRoutes: PaymentBarcodeExternalRoutes): Intent =
        Intent(activity, PaymentBarcodeGenericErrorActivity::class.java).putExtras(
            bundleOf(
                decrypt(8 - TextUtils.indexOf("", "", 0), charArrayOf()).intern() to
                        activity.getString(R.string.payment_barcode_invalid),
                "keyDescription" to "",
                "keyIllustration" to R.drawable.payment_barcode_il_pencil_error,
                "keyButtonSecondaryTitle" to activity.getString(R.string.got_it),
                "keyAllowClose" to true,
                "keyAllowBack" to false,
                "keyConfigButtonByNavigate" to PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate(
                    principalClickByNavigate = paymentBarcodeExternalRoutes.openMain(activity)
                ),
            )
        )

    // Decodes an obfuscated string constant with a 16-round block cipher over pairs of chars.
    private fun decrypt(length: Int, data: CharArray): String =
        synchronized(StringCipherState.lock) {
            val chars = CharArray(data.size)
            StringCipherState.index = 0
            val block = CharArray(2)
            // Each pass handles one two-char block; an odd data.size makes data[index + 1] go out
            // of bounds.
            while (StringCipherState.index < data.size) {
                block[0] = data[StringCipherState.index]
                block[1] = data[StringCipherState.index + 1]
                // The round constant restarts at 58224 for every block and falls by 40503 per
                // round.
                var sum = 58224
                for (round in 0 until 16) {
                    // The subtracted value mixes block[0] three ways, by adding sum, by shifting
                    // left 4 plus a key and by shifting right 5 plus a key, XORed together.
                    block[1] = (block[1].code - ((block[0].code + sum) xor
                            ((block[0].code shl 4) + key1Left.code) xor
                            ((block[0].code ushr 5) + key1Right.code))).toChar()
                    block[0] = (block[0].code - ((block[1].code + sum) xor
                            ((block[1].code shl 4) + key0Left.code) xor
                            ((block[1].code ushr 5) + key0Right.code))).toChar()
                    sum -= 40503
                }
                chars[StringCipherState.index] = block[0]
                chars[StringCipherState.index + 1] = block[1]
                StringCipherState.index += 2
            }
            // The length argument trims the decoded array, so it must be no larger than data.size.
            String(chars, 0, length)
        }
}
