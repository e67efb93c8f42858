/*
 * Fills a timeline row for a payment that did not conclude, showing its status, payment-initiator
 * name, formatted date and currency amount. bind writes the four text views first, then wires
 * clicks, and setAccessibilityOnItem runs last because it reads the title and value back from
 * those views. Both the row container and the accessible button send the same paymentId to the
 * listener, so a null listener makes both clicks do nothing.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBUnsuccessfulPaymentVO
import br.com.daldadex.iti.openfinancecentral.utils.extensions.formatDateForAccessibility
import br.com.daldadex.iti.openfinancecentral.utils.extensions.formatCurrency
import br.com.daldadex.iti.openfinancecentral.utils.extensions.formatDate

import com.elrerix.core.extensions.setDebounceClickListener

internal class OPBUnsuccessfulPaymentViewHolder(
    itemView: View
) : BaseTimeLineEventsViewHolder<OPBUnsuccessfulPaymentVO>(itemView) {

    /**
     * Each view is looked up on first use and then reused for every later bind of this holder,
     * instead of searching the layout again on each bind.
     */
    private val notConcludedContainer: ConstraintLayout by lazy {
        itemView.findViewById(R.id.opfc_not_concluded_cl_container)
    }
    private val notConcludedBtnAccessible: Button by lazy {
        itemView.findViewById(R.id.opfc_concluded_ll_accessible)
    }

    private val tvItemTimelineTitle: TextView by lazy {
        itemView.findViewById(R.id.opfc_not_concluded_tv_item_timeline_title)
    }
    private val tvItemTimelineSubtitle: TextView by lazy {
        itemView.findViewById(R.id.opfc_not_concluded_tv_item_timeline_subtitle)
    }
    private val tvItemTimelineDate: TextView by lazy {
        itemView.findViewById(R.id.opfc_not_concluded_tv_item_timeline_date)
    }
    private val tvItemTimelineValue: TextView by lazy {
        itemView.findViewById(R.id.opfc_not_concluded_tv_item_timeline_value)
    }

    override fun bind(item: OPBUnsuccessfulPaymentVO, listener: OnItemTimeLineEventsListener?) {
        tvItemTimelineTitle.text = item.status
        tvItemTimelineSubtitle.text = item.pispName
        tvItemTimelineDate.text = item.date.formatDate(itemView.context)
        tvItemTimelineValue.text = item.amount.formatCurrency()

        notConcludedContainer.setDebounceClickListener {
            listener?.onItemClick(item.paymentId)
        }

        setAccessibilityOnItem(item, listener)
    }

    private fun setAccessibilityOnItem(vo: OPBUnsuccessfulPaymentVO, listener: OnItemTimeLineEventsListener?) {
        with(notConcludedBtnAccessible) {
            // The spoken description combines the displayed title and amount text with a date
            // formatted separately for screen readers, not the visible date text.
            contentDescription = itemView.context.getString(R.string.opfc_timeline_defense_item_desc,
                tvItemTimelineTitle.text,
                vo.date.formatDateForAccessibility(itemView.context),
                vo.pispName,
                tvItemTimelineValue.text
            )

            // Gives assistive-technology users the same action as tapping the container, reporting
            // the payment by its id.
            setDebounceClickListener { listener?.onItemClick(vo.paymentId) }
        }
    }
}
