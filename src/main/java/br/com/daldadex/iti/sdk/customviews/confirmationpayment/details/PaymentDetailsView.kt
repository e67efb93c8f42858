/*
 * Shows a payment breakdown of the fee rate, the debited amount and the net total, all derived
 * from one gross value and fee. The layout is inflated in init and the child views resolve lazily.
 * updateValues computes both amounts through RequestPfPjPaymentUtils and writes the formatted
 * text. The companion's decode builds a string from a seed and a char array while holding
 * CipherState3.lock, because it writes that object's shared seed and index fields.
 */
package br.com.daldadex.iti.sdk.customviews.confirmationpayment.details

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.utils.RequestPfPjPaymentUtils
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatNumber
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibility
import crypto.CipherState3

class PaymentDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    private val tvReceivingFees: TextView by lazy { findViewById(R.id.tvReceivingFees) }
    private val tvDebitValue: TextView by lazy { findViewById(R.id.tvDebitValue) }
    private val tvTotalValue: TextView by lazy { findViewById(R.id.tvTotalValue) }
    private val tvTitle: TextView by lazy { findViewById(R.id.titleCell) }


    init {
        LayoutInflater.from(context).inflate(R.layout.view_payment_details, this, true)
    }

    fun updateValues(value: Double, fee: Double) {

        // Both amounts are computed from the same value and fee: debitValue by calculateFees and
        // totalValue by calculateNetAmount.
        val debitValue = RequestPfPjPaymentUtils.calculateFees(value, fee)
        val totalValue = RequestPfPjPaymentUtils.calculateNetAmount(value, fee)

        setAccessibility(tvTitle, true)

        // The fee is inserted into the value_mdr template through String.format, and then the
        // result of decode is interned and appended.
        tvReceivingFees.text = context.getString(R.string.value_mdr).format(fee)
            .plus(decode(8263 - TextUtils.getOffsetAfter("", 0), charArrayOf()).intern())

        tvDebitValue.text = formatNumber(debitValue)

        tvTotalValue.text = formatNumber(totalValue)

    }

    companion object {
        /**
         * Combined by XOR with each character after the index-times-seed mask has been applied.
         */
        private const val CIPHER_KEY = 7704225151183625458L

        // Decodes an obfuscated string using the shared cipher state
        private fun decode(seed: Int, chars: CharArray): String {
            // Holding the lock keeps the seed and index writes, and the loop that reads them, from
            // interleaving with other threads that use CipherState3.
            return synchronized(CipherState3.lock) {
                CipherState3.seed = seed
                val decoded = CharArray(chars.size)
                CipherState3.index = 0
                while (CipherState3.index < chars.size) {
                    // Each output char is the input code XOR (index × seed), widened to Long and
                    // XORed with CIPHER_KEY. The toInt().toChar() step then keeps only the low 16
                    // bits.
                    decoded[CipherState3.index] =
                        ((chars[CipherState3.index].code xor CipherState3.index * CipherState3.seed).toLong() xor CIPHER_KEY)
                            .toInt().toChar()
                    CipherState3.index++
                }
                String(decoded)
            }
        }
    }
}
