/*
 * Shows one scheduled payment row in the smart-transfers history list. bind copies date, cancel
 * description, amount and status from item.payment into four text views, and gives the row
 * container one spoken description built from the same four values, so screen readers announce the
 * row as a whole. Tapping the container passes the payment id and the item's smartTransferId to
 * the caller's callback, if one was given. The views are looked up lazily on first access, and the
 * same views are reused when the holder is bound again.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.smarttransfers

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers.HistorySmartTransfersItemType

import com.elrerix.core.extensions.applyAccessibility

class HistorySmartTransfersScheduledViewHolder(itemView: View) :
    BaseSmartTransfersViewHolder<HistorySmartTransfersItemType.Scheduled>(itemView) {

    private val container: ConstraintLayout by lazy { itemView.findViewById(R.id.opfc_consent_payment_scheduled_cl_container) }
    private val title: TextView by lazy { itemView.findViewById(R.id.opfc_consent_payment_scheduled_tv_item_title) }
    private val subtitle: TextView by lazy { itemView.findViewById(R.id.opfc_consent_payment_scheduled_tv_item_subtitle) }
    private val amount: TextView by lazy { itemView.findViewById(R.id.opfc_consent_payment_scheduled_tv_item_amount) }
    private val status: TextView by lazy { itemView.findViewById(R.id.opfc_consent_payment_scheduled_tv_item_status) }

    override fun bind(
        item: HistorySmartTransfersItemType.Scheduled,
        function: ((String, String) -> Unit)?
    ) {
        container.setOnClickListener {
            dispatchClick(function, item, it)
        }
        // The format arguments go in date, cancel description, amount, status order and must match
        // the placeholders in this string resource.
        container.contentDescription = container.context.getString(
            R.string.opfc_consent_details_item_description,
            item.payment.date,
            item.payment.cancelDescription,
            item.payment.amount,
            item.payment.status
        )
        container.applyAccessibility()
        title.text = item.payment.date
        subtitle.text = item.payment.cancelDescription
        amount.text = item.payment.amount
        status.text = item.payment.status
    }

    private fun dispatchClick(
        function: ((String, String) -> Unit)?,
        item: HistorySmartTransfersItemType.Scheduled,
        it: View?
    ) {
        // A null paymentId is sent as an empty string, so the callback always receives two
        // non-null strings. A null callback means the tap does nothing.
        function?.invoke(item.payment.paymentId.orEmpty(), item.smartTransferId)
    }
}
