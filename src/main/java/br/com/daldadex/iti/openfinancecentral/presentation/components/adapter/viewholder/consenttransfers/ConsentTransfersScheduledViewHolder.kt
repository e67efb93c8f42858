/*
 * Binds a scheduled payment row of the consent transfers list, built the same way as the concluded
 * row but against the scheduled layout ids. bind fills four text views from item.payment, sets a
 * spoken description on the container and installs a click listener. A click reports the payment
 * id and consent id through the callback passed to the latest bind.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.consenttransfers

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.consenttransfers.ConsentTransfersAdapterItemType
import com.elrerix.core.extensions.applyAccessibility

class ConsentTransfersScheduledViewHolder(itemView: View) :
    BaseConsentTransfersViewHolder<ConsentTransfersAdapterItemType.Scheduled>(itemView) {

    /**
     * Each view is found on first access and then cached for the life of the holder.
     */
    private val opfcScheduledContainer by lazy { itemView.findViewById<ConstraintLayout>(R.id.opfc_consent_payment_scheduled_cl_container) }
    private val opfcScheduledTitle by lazy { itemView.findViewById<TextView>(R.id.opfc_consent_payment_scheduled_tv_item_title) }
    private val opfcScheduledSubtitle by lazy { itemView.findViewById<TextView>(R.id.opfc_consent_payment_scheduled_tv_item_subtitle) }
    private val opfcScheduledAmount by lazy { itemView.findViewById<TextView>(R.id.opfc_consent_payment_scheduled_tv_item_amount) }
    private val opfcScheduledStatus by lazy { itemView.findViewById<TextView>(R.id.opfc_consent_payment_scheduled_tv_item_status) }


    override fun bind(
        item: ConsentTransfersAdapterItemType.Scheduled,
        function: ((String, String) -> Unit)?
    ) {
        // Setting the listener on each bind captures the current item and callback, replacing
        // whatever a previous bind installed.
        opfcScheduledContainer.setOnClickListener { notifyClick(function, item, it) }
        opfcScheduledContainer.contentDescription = opfcScheduledContainer.context.getString(
            R.string.opfc_consent_details_item_description,
            item.payment.date,
            item.payment.cancelDescription,
            item.payment.amount,
            item.payment.status
        )
        opfcScheduledContainer.applyAccessibility()
        opfcScheduledTitle.text = item.payment.date
        opfcScheduledSubtitle.text = item.payment.cancelDescription
        opfcScheduledAmount.text = item.payment.amount
        opfcScheduledStatus.text = item.payment.status
    }

    private fun notifyClick(
        function: ((String, String) -> Unit)?,
        item: ConsentTransfersAdapterItemType.Scheduled,
        it: View?
    ) {
        // A null payment id is sent as an empty string, and nothing happens when no callback was
        // given.
        function?.invoke(item.payment.paymentId.orEmpty(), item.consentId)
    }
}
