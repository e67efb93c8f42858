/*
 * Builds the Intent shown when receipt generation is unavailable; its secondary button and back
 * navigation both lead to the barcode intent from navGraph. The intent is launched with CLEAR_TOP
 * and NEW_TASK. The title's bundle key comes from decodeString, which reads a slice of charTable
 * and XORs each char with index times multiplier and a key char. DecodeState2's shared index is
 * used only under its lock.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.intents

import android.content.Context
import android.content.Intent
import android.view.ViewConfiguration
import androidx.core.os.bundleOf
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.navigate.NavigatePaymentBarcodeInternal
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate
import cipher.DecodeState2

internal object ReceiptGenerationErrorToCameraIntent {
    private val charTable = charArrayOf()
    /**
     * Multiplied by the char index as a Long, so the product wraps instead of failing; only its
     * low 16 bits reach each char.
     */
    private val multiplier = 377894748777163192L

    fun createIntent(
        context: Context,
        navGraph: NavigatePaymentBarcodeInternal
    ): Intent {
        // The intent is built first and configured inside with(intent), so the flags assignment
        // below sets this intent's flags.
        val intent = Intent(context, PaymentBarcodeGenericErrorActivity::class.java)
        with(intent) {
            // The length, offset and key for decodeString are derived from ViewConfiguration
            // values at runtime; createBarcodeIntent is called twice, giving separate intents for
            // the button and for back navigation.
            putExtras(
                bundleOf(
                    decodeString(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 8,
                        1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                        (40382 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                    ).intern() to context.getString(R.string.payment_barcode_receipt_disabled_title),
                    "keyDescription" to context.getString(R.string.payment_barcode_receipt_disabled_message),
                    "keyIllustration" to R.drawable.payment_barcode_ic_loading_error,
                    "keyAllowClose" to true,
                    "keyAllowBack" to false,
                    "keyCloseShouldBackToLastActivity" to false,
                    "keyButtonSecondaryTitle" to context.getString(R.string.got_it),
                    "keyConfigButtonByNavigate" to ConfigButtonByNavigate(
                        secondaryClickByNavigate = navGraph.createBarcodeIntent(context),
                        destinyOnBackPressedByNavigate = navGraph.createBarcodeIntent(context)
                    )
                )
            )
            // Assigning flags replaces any earlier ones; CLEAR_TOP finishes activities above an
            // existing instance, and NEW_TASK allows starting from a non-Activity context.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        }

        return intent
    }

    // Decodes an obfuscated string literal from the char table, XORing each char with index * multiplier and a key.
    private fun decodeString(length: Int, offset: Int, key: Char): String {
        // The lock covers DecodeState2.index, which any other decoder using DecodeState2 shares.
        synchronized(DecodeState2.lock) {
            val output = CharArray(length)
            DecodeState2.index = 0
            while (DecodeState2.index < length) {
                // Char i reads charTable[i + offset], so offset + length must fit in the table;
                // for example, index 0 gives charTable[offset] XOR key, since the product is zero.
                output[DecodeState2.index] = (charTable[DecodeState2.index + offset].code.toLong() xor
                        (DecodeState2.index * multiplier) xor key.code.toLong()).toInt().toChar()
                DecodeState2.index++
            }
            return String(output)
        }
    }
}
