/*
 * Inflates its layout once into itself. Two independent setters then fill it: setupCardInfo fills
 * the card block and setupInstallmentInfo fills the installment block. Each setter looks its views
 * up by id on every call, so either one can be called again to rebind. Which blocks show depends
 * only on the flags passed to these setters.
 */
package br.com.daldadex.iti.sdk.customviews.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toCurrencyFormat

/**
 * The card payment block of the timeline details: the card (nickname, final digits, network, icon) and,
 * for installments, the installment line with the original value, fees and total.
 */
class TimelineCardPaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        // attachToRoot true makes the layout's views children of this LinearLayout, which is what
        // lets findViewById on this view find them.
        LayoutInflater.from(context).inflate(R.layout.view_timeline_card_payment, this, true)
    }

    fun setupInstallmentInfo(
        hasInstallmentsPaymentValues: Boolean,
        installmentInfoParcel: String,
        originalValue: Double,
        totalValue: Double,
        totalTax: Double,
        feeValue: Double,
        accessibilityTextParcels: String,
        titleAccessibility: String?,
        isInterest: Boolean
    ) {
        // When the flag is false the block is hidden, but its texts below are still written.
        findViewById<LinearLayout>(R.id.llCardPaymentInstallments).setVisible(hasInstallmentsPaymentValues)
        findViewById<TextView>(R.id.tvCardPaymentInstallments).apply {
            text = installmentInfoParcel
            contentDescription = accessibilityTextParcels
        }
        findViewById<TextView>(R.id.tvCardPaymentOriginalValue).text = originalValue.toCurrencyFormat()
        findViewById<TextView>(R.id.tvCardPaymentTax).apply {
            // The charge line shows totalTax when isInterest is set and feeValue otherwise; for
            // example, isInterest false, feeValue 2.5 and totalTax 10 show 2.5 formatted as
            // currency.
            text = (if (isInterest) totalTax else feeValue).toCurrencyFormat()
        }
        findViewById<TextView>(R.id.tvCardPaymentTotalValue).text = totalValue.toCurrencyFormat()
        // The description goes on this whole view, not a child; a null title keeps whatever
        // description was set before.
        titleAccessibility?.let { contentDescription = it }
    }

    fun setupCardInfo(
        nickName: String,
        finalDigits: String,
        cardIcon: Int?,
        network: String,
        logo: String?,
        title: String,
        visibilityDescription: String,
        showCard: Boolean
    ) {
        findViewById<TextView>(R.id.tvCardPaymentTitle).text = title
        findViewById<TextView>(R.id.tvCardPaymentNickName).text = nickName
        findViewById<TextView>(R.id.tvCardPaymentDetail).apply {
            // For example, network "N" and finalDigits "1234" give "N 1234".
            text = "$network $finalDigits"
            contentDescription = visibilityDescription
        }
        findViewById<ImageView>(R.id.ivCardPaymentIcon).apply {
            // The icon shows only when both logo and cardIcon are non-null.
            setVisible(logo != null && cardIcon != null)
            // A null cardIcon leaves the previous image in place, but the icon is hidden in that
            // case.
            cardIcon?.let { setImageResource(it) }
        }
        findViewById<LinearLayout>(R.id.llCardPaymentCard).setVisible(showCard)
    }
}
