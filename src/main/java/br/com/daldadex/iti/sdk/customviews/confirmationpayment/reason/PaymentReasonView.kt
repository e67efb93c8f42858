/*
 * Shows the selected payment reason as a lowercase label next to a change button. The view starts
 * at CREDIT_IN_ACCOUNT and re-renders the label whenever setPaymentReasonTypeSelected is called.
 * The change button gets no click handler here; the host wires it.
 */
package br.com.daldadex.iti.sdk.customviews.confirmationpayment.reason

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.reason.dialog.PaymentReasonType
import java.util.Locale

class PaymentReasonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Exposed without a click listener, so the host attaches its own behaviour.
     */
    val changeButton: Button by lazy {
        findViewById<View>(R.id.btChange) as Button
    }

    val paymentInfoLabel: TextView by lazy {
        findViewById<View>(R.id.tvLabelPaymentInfo) as TextView
    }

    private var paymentReasonType: PaymentReasonType = PaymentReasonType.CREDIT_IN_ACCOUNT

    init {
        LayoutInflater.from(context).inflate(R.layout.view_payment_reason, this, true)

        // Lowercased with the default locale, so "Crédito em conta" shows as "crédito em conta".
        paymentInfoLabel.text = paymentReasonType.description.lowercase(Locale.getDefault())
    }

    fun setPaymentReasonTypeSelected(type: PaymentReasonType) {
        paymentReasonType = type
        paymentInfoLabel.text = paymentReasonType.description.lowercase(Locale.getDefault())
    }
}
