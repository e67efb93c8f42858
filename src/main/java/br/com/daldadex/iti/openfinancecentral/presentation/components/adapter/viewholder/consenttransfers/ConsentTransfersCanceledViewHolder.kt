/*
 * Fills a canceled-payment row of the consent transfers list from its payment data: the date as
 * title, the cancel description as subtitle, the formatted amount and the status. Each view is
 * found lazily on first use and reused on later binds. Tapping the container passes the payment ID
 * and the consent ID to the optional callback.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.consenttransfers

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.consenttransfers.ConsentTransfersAdapterItemType
import br.com.daldadex.iti.openfinancecentral.utils.extensions.formatCurrency
import com.elrerix.core.extensions.setupAccessibility

class ConsentTransfersCanceledViewHolder(
    itemView: View
) : BaseConsentTransfersViewHolder<ConsentTransfersAdapterItemType.Canceled>(itemView) {
    /**
     * Lazy lookup runs findViewById once per holder, the first time bind touches the view, so
     * rebinding a recycled holder does no further lookups.
     */
    private val opfcCanceledContainer: ConstraintLayout by lazy {
        itemView.findViewById(R.id.opfc_consent_payment_canceled_cl_container)
    }
    private val opfcCanceledTitle: TextView by lazy {
        itemView.findViewById(R.id.opfc_consent_payment_canceled_tv_item_title)
    }
    private val opfcCanceledSubtitle: TextView by lazy {
        itemView.findViewById(R.id.opfc_consent_payment_canceled_tv_item_subtitle)
    }
    private val opfcCanceledAmount: TextView by lazy {
        itemView.findViewById(R.id.opfc_consent_payment_canceled_tv_item_amount)
    }
    private val opfcCanceledStatus: TextView by lazy {
        itemView.findViewById(R.id.opfc_consent_payment_canceled_tv_item_status)
    }

    override fun bind(
        item: ConsentTransfersAdapterItemType.Canceled,
        function: ((String, String) -> Unit)?
    ) {
        opfcCanceledContainer.setOnClickListener {
            // A missing payment ID becomes an empty string, and with a null callback the tap does
            // nothing.
            function?.invoke(item.payment.paymentId.orEmpty(), item.consentId)
        }
        // The description uses the unformatted amount value, not the currency text shown on
        // screen.
        opfcCanceledContainer.contentDescription = opfcCanceledContainer.context.getString(
            R.string.opfc_consent_details_item_description,
            item.payment.date,
            item.payment.cancelDescription,
            item.payment.amount,
            item.payment.status
        )
        opfcCanceledContainer.setupAccessibility()
        opfcCanceledTitle.text = item.payment.date
        opfcCanceledSubtitle.text = item.payment.cancelDescription
        opfcCanceledAmount.text = item.payment.amount?.formatCurrency()
        opfcCanceledStatus.text = item.payment.status
    }
}
