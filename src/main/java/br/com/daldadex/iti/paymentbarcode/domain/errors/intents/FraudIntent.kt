/*
 * Builds the Intent for a fraud block: PaymentBarcodeGenericErrorActivity with a decoded title
 * key, the fraud message, a no-balance illustration, closing allowed and back navigation
 * disallowed. decode turns input values into indices into encodedChars, walking the input from its
 * last element to its first and subtracting charShift from each character it looks up. The flags
 * set by initDecodeTables choose which input array is read. The loop state lives in DecodeState,
 * under DecodeState.lock.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.intents

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.core.os.bundleOf
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity
import o.DecodeState

internal object FraudIntent {

    private var useChars = false
    private var charShift = 0
    private var useBytes = false
    private lateinit var encodedChars: CharArray

    init {
        initDecodeTables()
    }

    /**
     * indexOf of '0' in an empty string returns -1, so offset is 127. On the byte path each byte
     * is added to that offset to form the table index.
     */
    fun buildFraudIntent(activity: Activity): Intent =
        Intent(activity, PaymentBarcodeGenericErrorActivity::class.java).putExtras(
            bundleOf(
                decode(
                    byteArrayOf(),
                    126 - TextUtils.indexOf("", '0', 0, 0),
                    null,
                    null
                ).intern() to activity.getString(R.string.payment_barcode_fraud_title),
                "keyDescription" to activity.getString(R.string.payment_barcode_fraud_message),
                "keyAllowClose" to true,
                "keyAllowBack" to false,
                "keyIllustration" to R.drawable.payment_barcode_ic_no_balance
            )
        )

    // Decodes an obfuscated string by looking up reversed indices in the encoded table.
    private fun decode(bytes: ByteArray?, offset: Int, chars: CharArray?, ints: IntArray?): String {
        synchronized(DecodeState.lock) {
            val table = encodedChars
            val shift = charShift
            // useBytes is checked before useChars, so when both are true, as initDecodeTables sets
            // them, only the byte path runs and bytes must be non-null.
            if (useBytes) {
                DecodeState.length = bytes!!.size
                val decoded = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    // Output position i takes input element length - 1 - i, so the result is the
                    // indexed sequence in reverse. For example, bytes [1, 2] with offset 127 read
                    // table[129] first, then table[128].
                    decoded[DecodeState.index] =
                        table[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - shift
                    DecodeState.index++
                }
                return String(decoded)
            }
            if (useChars) {
                DecodeState.length = chars!!.size
                val decoded = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    // Unlike the byte path, the char and int paths subtract offset from each
                    // element instead of adding it.
                    decoded[DecodeState.index] =
                        table[chars[DecodeState.length - 1 - DecodeState.index].code - offset] - shift
                    DecodeState.index++
                }
                return String(decoded)
            }
            DecodeState.length = ints!!.size
            val decoded = CharArray(DecodeState.length)
            DecodeState.index = 0
            while (DecodeState.index < DecodeState.length) {
                decoded[DecodeState.index] =
                    table[ints[DecodeState.length - 1 - DecodeState.index] - offset] - shift
                DecodeState.index++
            }
            return String(decoded)
        }
    }

    /**
     * Must run before decode, which reads the lateinit encodedChars; init calls it when the object
     * is first initialized.
     */
    private fun initDecodeTables() {
        useBytes = true
        encodedChars = charArrayOf()
        charShift = 169
        useChars = true
    }

}
