/*
 * Builds the Intent for the unexpected-error screen, with a title, description and secondary
 * button taken from string resources and a navigation config that returns to the main route. The
 * title's bundle key comes from the companion's decodeString, which XORs each data char with its
 * index times a key and with xorKey, using CipherState3's shared fields under its lock.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.intents

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.os.bundleOf
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate
import br.com.daldadex.iti.paymentbarcode.routes.PaymentBarcodeExternalRoutes
import cipher.CipherState3

internal class PaymentBarcodeGenericErrorIntent {
    /**
     * This is a class, not an object, so callers need an instance; it keeps no state of its own.
     */
    fun createIntent(context: Context, navigate: PaymentBarcodeExternalRoutes) =
        Intent(context, PaymentBarcodeGenericErrorActivity::class.java).apply {
            // The key argument to decodeString is computed from a TextUtils call rather than
            // written as a plain constant.
            putExtras(
                bundleOf(
                    decodeString(51827 - TextUtils.indexOf("", ""), charArrayOf()).intern() to context.getString(R.string.payment_barcode_unexpected_error),
                    "keyDescription" to context.getString(R.string.payment_barcode_try_again_later),
                    "keyButtonSecondaryTitle" to context.getString(R.string.got_it),
                    "keyAllowClose" to true,
                    "keyAllowBack" to false,
                    "keyCloseShouldBackToLastActivity" to true,
                    "keyIllustration" to R.drawable.payment_barcode_il_pencil_error,
                    "keyConfigButtonByNavigate" to ConfigButtonByNavigate(destinyOnBackPressedByNavigate = navigate.openMain(context)),
                )
            )
        }

    private companion object {
        /**
         * After toInt().toChar(), only the low 16 bits of this long affect each char.
         */
        private val xorKey = -5313161096419151225L

        // Decodes an obfuscated string literal: each char is XORed with its index times the key and a fixed mask.
        fun decodeString(key: Int, data: CharArray): String {
            // The lock serializes use of CipherState3.key and index, which other callers of
            // CipherState3 share.
            synchronized(CipherState3.lock) {
                CipherState3.key = key
                val output = CharArray(data.size)
                CipherState3.index = 0
                // For index i the char is data[i] XOR (i * key) XOR xorKey, cut to 16 bits; at
                // index 0 only xorKey applies, and at index 2 with key k the middle term is 2k.
                while (CipherState3.index < data.size) {
                    output[CipherState3.index] = ((data[CipherState3.index].code xor
                            (CipherState3.index * CipherState3.key)).toLong() xor xorKey).toInt().toChar()
                    CipherState3.index++
                }
                return String(output)
            }
        }
    }
}
