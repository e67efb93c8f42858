/*
 * Binds a concluded payment row of the consent transfers list by filling four lazily found text
 * views from item.payment and setting up the container. The container gets a click listener and a
 * spoken description. A click reports the payment id and consent id through the callback given to
 * the latest bind, so nothing is reported before bind runs.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.consenttransfers

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.consenttransfers.ConsentTransfersAdapterItemType
import com.elrerix.core.extensions.applyAccessibility

class ConsentTransfersConcludedViewHolder(itemView: View) :
    BaseConsentTransfersViewHolder<ConsentTransfersAdapterItemType.Concluded>(itemView) {

    /**
     * Each view is found on first use and then cached, so each id lookup happens once per holder
     * even when the holder is rebound.
     */
    private val opfcConcludedContainer by lazy { itemView.findViewById<ConstraintLayout>(R.id.opfc_consent_payment_concluded_cl_container) }
    private val opfcConcludedTitle by lazy { itemView.findViewById<TextView>(R.id.opfc_consent_payment_concluded_tv_item_title) }
    private val opfcConcludedSubtitle by lazy { itemView.findViewById<TextView>(R.id.opfc_consent_payment_concluded_tv_item_subtitle) }
    private val opfcConcludedAmount by lazy { itemView.findViewById<TextView>(R.id.opfc_consent_payment_concluded_tv_item_amount) }
    private val opfcConcludedStatus by lazy { itemView.findViewById<TextView>(R.id.opfc_consent_payment_concluded_tv_item_status) }

    override fun bind(
        item: ConsentTransfersAdapterItemType.Concluded,
        function: ((String, String) -> Unit)?
    ) {
        // The listener is replaced on every bind, so a recycled holder reports the item it shows
        // now, not one it showed earlier.
        opfcConcludedContainer.setOnClickListener { notifyClick(function, item, it) }
        // The spoken description reuses the four values the text views show, passed as format
        // arguments in date, cancel description, amount, status order.
        opfcConcludedContainer.contentDescription = opfcConcludedContainer.context.getString(
            R.string.opfc_consent_details_item_description,
            item.payment.date,
            item.payment.cancelDescription,
            item.payment.amount,
            item.payment.status
        )
        opfcConcludedContainer.applyAccessibility()
        opfcConcludedTitle.text = item.payment.date
        opfcConcludedSubtitle.text = item.payment.cancelDescription
        opfcConcludedAmount.text = item.payment.amount
        opfcConcludedStatus.text = item.payment.status
    }

    private fun notifyClick(
        function: ((String, String) -> Unit)?,
        item: ConsentTransfersAdapterItemType.Concluded,
        it: View?
    ) {
        // A null payment id is sent as an empty string, and nothing happens when no callback was
        // given.
        function?.invoke(item.payment.paymentId.orEmpty(), item.consentId)
    }
}
