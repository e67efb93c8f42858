/*
 * Builds the intent for the generic error screen shown after an unexpected error. The caller's
 * description is lowercased with the default locale, and a null description stays null through the
 * safe call. Both close and back are disabled on that screen. The key of the first extra is built
 * at runtime by decode, which serializes on CipherState3's lock because its index and multiplier
 * counters live there.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.intents

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.core.os.bundleOf
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity
import java.util.Locale
import decoding.CipherState3

internal object UnexpectedErrorIntent {
    private val decodeKey = 1455696061145951961L

    fun createIntent(
        activity: Activity,
        description: String?,
    ): Intent = Intent(
        activity,
        PaymentBarcodeGenericErrorActivity::class.java
    ).putExtras(
        bundleOf(
            decode(TextUtils.indexOf("", "", 0) + 36209, charArrayOf()).intern() to
                activity.getString(R.string.payment_barcode_unexpected_title),
            "keyDescription" to description?.lowercase(Locale.getDefault()),
            "keyAllowClose" to false,
            "keyAllowBack" to false,
            "keyIllustration" to R.drawable.payment_barcode_il_pencil_error,
            "keyButtonSecondaryTitle" to activity.getString(R.string.close)
        )
    )

    // Rebuilds an obfuscated string by XOR-ing each char with its position times the multiplier and the key.
    private fun decode(multiplier: Int, chars: CharArray): String {
        // The multiplier is stored in shared CipherState3 state, so it must be set inside the lock
        // before the loop reads it.
        synchronized(CipherState3.lock) {
            CipherState3.multiplier = multiplier
            val result = CharArray(chars.size)
            CipherState3.index = 0
            while (CipherState3.index < chars.size) {
                // Each char code is XORed with index times multiplier, then widened and XORed with
                // decodeKey. toInt keeps the low 32 bits and toChar the low 16. At index 0 the
                // multiplier term is 0, so only the key changes that char.
                result[CipherState3.index] =
                    ((chars[CipherState3.index].code xor CipherState3.index * CipherState3.multiplier).toLong() xor
                        decodeKey).toInt().toChar()
                CipherState3.index++
            }
            return String(result)
        }
    }
}
