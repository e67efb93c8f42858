/*
 * Opens the loan error screens as Activity extensions, each started for a result and each handing
 * the caller's buttonCode to the error screen. The connection error goes to LoadingErrorActivity
 * with request code 1001. The generic and fraud errors build an Intent for GenericErrorActivity
 * with request code 1000 and differ in their texts and in how they derive the key for the title
 * extra. That key comes from decodeString, which holds the lock of the shared CipherState3 object
 * while it uses that object's key and index fields.
 */
package com.daldadex.iti.features.loan.router

import android.app.Activity
import android.content.Intent
import android.media.AudioTrack
import android.text.TextUtils
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.iti.features.loan.R
import com.daldadex.iti.features.loan.ui.LoadingErrorActivity
import crypto.CipherState3
import org.jetbrains.anko.startActivityForResult

object LoanRouter {
    /**
     * Mixed into every output character by XOR after the index step; only its low 16 bits survive
     * the final conversion to Char.
     */
    private const val CIPHER_SEED = 6811375595345110805L

    /**
     * Request code 1001 keeps this screen's result apart from the 1000 used by both
     * GenericErrorActivity screens; buttonCode travels as PARAM_BUTTON_CODE.
     */
    fun Activity.showConnectionError(buttonCode: Int) {
        startActivityForResult<LoadingErrorActivity>(1001, Pair("PARAM_TITLE",
                getString(R.string.error_connection_title)),
                Pair("PARAM_SUBTITLE", getString(R.string.error_connection_description)),
                Pair("PARAM_BUTTON_TEXT", getString(R.string.error_connection_try_gain)),
                Pair("PARAM_BUTTON_CODE", buttonCode))
    }

    /*
     * Generic errors
     * */

    fun Activity.showGenericError(buttonCode: Int) {
        val intent = Intent(this, GenericErrorActivity::class.java)
            .apply {
                // The illustration is passed as a drawable resource id together with a flag
                // marking it as SVG.
                putExtra("keyIsIllustrationSvg", true)
                putExtra("keyIllustration", R.drawable.ic_erro_generico)
                val title = getString(R.string.generic_system_error_dialog_title)
                val minVolume = AudioTrack.getMinVolume()
                // The title's extra key is the text decodeString returns, with its key picked by
                // the sign of AudioTrack.getMinVolume(): positive, zero or negative shift the base
                // by 1, 0 or -1.
                putExtra(decodeString((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 22441,
                        charArrayOf()).intern(), title)
                putExtra("keyDescription",
                        getString(R.string.msg_error_make_chargeback_description))
                putExtra("keyButtonSecondaryTitle",
                        getString(R.string.try_again))
                // The caller's buttonCode is stored under the secondary button's result-code key,
                // so each caller chooses its own code.
                putExtra("keyButtonSecondaryResultCode", buttonCode)
                putExtra("keyCloseShouldBackToLastActivity", true)
            }

        // Request code 1000 is shared with showLoanFraudError, so only buttonCode tells the two
        // screens apart for a caller.
        startActivityForResult(intent, 1000)
    }

    /**
     * Same screen, extras and request code as showGenericError, with a fraud title and description
     * and a help label on the secondary button.
     */
    fun Activity.showLoanFraudError(buttonCode: Int) {
        val intent = Intent(this, GenericErrorActivity::class.java)
            .apply {
                putExtra("keyIsIllustrationSvg", true)
                putExtra("keyIllustration", R.drawable.ic_erro_generico)
                val title = getString(R.string.open_loan_fraud_error_title)
                // Here the key for the title extra is derived from TextUtils.indexOf on an empty
                // string instead of from the volume check used above.
                putExtra(decodeString(22440 - TextUtils.indexOf("", '0', 0, 0), charArrayOf()).intern(), title)
                putExtra("keyDescription", getString(R.string.loan_fraud_error_description))
                putExtra("keyButtonSecondaryTitle", getString(R.string.loan_fraud_error_help))
                putExtra("keyButtonSecondaryResultCode", buttonCode)
                putExtra("keyCloseShouldBackToLastActivity", true)
            }

        startActivityForResult(intent, 1000)
    }

    // Decodes an obfuscated string literal using the shared cipher state
    private fun decodeString(key: Int, chars: CharArray): String {
        // The whole loop runs under CipherState3.lock because key and index live on that shared
        // object; without the lock a concurrent call could overwrite them mid-loop.
        return synchronized(CipherState3.lock) {
            CipherState3.key = key
            val decoded = CharArray(chars.size)
            CipherState3.index = 0
            while (CipherState3.index < chars.size) {
                // Each output char is input XOR (index × key), then XOR CIPHER_SEED; at index 0
                // the key term is 0, so only the seed applies.
                decoded[CipherState3.index] = ((chars[CipherState3.index].toInt() xor
                        CipherState3.index * CipherState3.key).toLong() xor CIPHER_SEED).toInt().toChar()
                CipherState3.index++
            }
            String(decoded)
        }
    }
}
