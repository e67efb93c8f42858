/*
 * Builds the Intent for the generic error screen when a payment is overdue. It copies the title,
 * description, section name and principal button settings from state.errorContent(), and points
 * back navigation at routes.openMain(context). The title's bundle key comes from decodeString, a
 * rolling four-slot generator seeded from two char arrays whose output is XORed with data and the
 * constant key fields. The shared counters in CipherState are touched only while CipherState.lock
 * is held.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.intents

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils
import androidx.core.os.bundleOf
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeBaseErrorState
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate
import br.com.daldadex.iti.paymentbarcode.routes.PaymentBarcodeExternalRoutes
import cipher.CipherState

internal object OverdueErrorIntent {
    /**
     * The three keys are folded into one mask per output char; with xorKeyInt and xorKeyLong at
     * zero, only xorKeyChar changes the result.
     */
    private val xorKeyInt = 0
    private val xorKeyChar = '\u1cca'
    private val xorKeyLong = 0L

    fun createIntent(
        context: Context,
        state: PaymentBarcodeBaseErrorState,
        routes: PaymentBarcodeExternalRoutes
    ): Intent {
        // errorContent() is called once, and each bundle field below reads from the same content
        // object.
        val content = state.errorContent()
        return Intent(
            context,
            PaymentBarcodeGenericErrorActivity::class.java
        ).apply {
                // The seed char and the offset for decodeString come from framework calls at
                // runtime, not from constants.
                putExtras(
                    bundleOf(
                        decodeString(
                            (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(),
                            charArrayOf(), charArrayOf(), charArrayOf(),
                            TextUtils.indexOf("", '0') + 1
                        ).intern() to content.title(),
                        "keyDescription" to content.description(),
                        "SectionName" to content.sectionName(),
                        "keyAllowClose" to true,
                        "keyAllowBack" to false,
                        "keyIllustration" to R.drawable.payment_barcode_ic_clock,
                        "keyButtonPrincipalTitle" to content.principalButtonTitle(),
                        "keyButtonPrincipalTag" to content.principalButtonTag(),
                        "keyConfigButtonByNavigate" to ConfigButtonByNavigate(
                            destinyOnBackPressedByNavigate = routes.openMain(context)
                        ),
                        "keyCloseShouldBackToLastActivity" to true
                    )
                )
            }
    }

    // Decodes an obfuscated string literal with a rolling four-slot state mixed by XOR.
    private fun decodeString(seed: Char, stateA: CharArray, stateB: CharArray, data: CharArray, offset: Int): String {
        synchronized(CipherState.lock) {
            // Both state arrays are cloned, so the caller's arrays are left unchanged; each needs
            // at least four entries, because indices run up to 3.
            val first = stateA.clone()
            val second = stateB.clone()
            first[0] = (seed.code xor first[0].code).toChar()
            // The offset is added to slot 2 of the second state once, before any output is
            // produced.
            second[2] = second[2] + offset
            val length = data.size
            val output = CharArray(length)
            CipherState.index = 0
            while (CipherState.index < length) {
                // next and last are the slots two and three ahead, modulo 4; for example, index 5
                // gives next = 3 and last = 0.
                val next = (CipherState.index + 2) % 4
                val last = (CipherState.index + 3) % 4
                // The new value is (first[index % 4] * 32718 + second[next]) mod 65535; the
                // following line keeps the matching quotient as a carry in second[last].
                CipherState.current = ((first[CipherState.index % 4].code * 32718 + second[next].code) % 65535).toChar()
                // This reads first[last] before the next line overwrites it, so swapping these two
                // lines would change every later char.
                second[last] = ((first[last].code * 32718 + second[next].code) / 65535).toChar()
                first[last] = CipherState.current
                // Each output char is the new state value XOR the data char XOR the key mask,
                // truncated to 16 bits by toInt().toChar().
                output[CipherState.index] = ((first[last].code xor data[CipherState.index].code).toLong() xor
                        xorKeyLong xor xorKeyInt.toLong() xor xorKeyChar.code.toLong()).toInt().toChar()
                CipherState.index++
            }
            return String(output)
        }
    }
}
