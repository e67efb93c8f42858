/*
 * Fills one authorized-payment row of the timeline from an OPBAuthorizedPaymentVO and sends taps
 * to the listener. Each view is looked up by id the first time it is used and is then reused when
 * the holder is bound again. bind sets the visible texts first and then builds the accessibility
 * description, which reads the title and value back from those text views, so that order matters.
 * The row container and the accessible button both report the same payment id through onItemClick.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBAuthorizedPaymentVO
import br.com.daldadex.iti.openfinancecentral.utils.extensions.formatDate
import br.com.daldadex.iti.openfinancecentral.utils.extensions.formatDateForAccessibility
import com.elrerix.core.extensions.setThrottledClickListener

class OPBAuthorizedPaymentViewHolder(
    itemView: View
) : BaseTimeLineEventsViewHolder<OPBAuthorizedPaymentVO>(itemView) {

    /**
     * Lazy lookup means findViewById runs only once per holder, on first access, not on every
     * bind.
     */
    private val authorizedClContainer: ConstraintLayout by lazy {
        itemView.findViewById(R.id.opfc_authorized_cl_container)
    }

    private val concludedBtnAccessible: Button by lazy {
        itemView.findViewById(R.id.opfc_concluded_ll_accessible)
    }

    private val tvItemTimelineTitle: TextView by lazy {
        itemView.findViewById(R.id.opfc_authorized_tv_item_timeline_title)
    }

    private val tvItemTimelineSubtitle: TextView by lazy {
        itemView.findViewById(R.id.opfc_authorized_tv_item_timeline_subtitle)
    }

    private val tvItemTimelineDate: TextView by lazy {
        itemView.findViewById(R.id.opfp_authorized_tv_item_timeline_date)
    }

    private val tvItemTimelineValue: TextView by lazy {
        itemView.findViewById(R.id.opfc_authorized_tv_item_timeline_value)
    }

    private val tvItemTimelineTransactionOrigin: TextView by lazy {
        itemView.findViewById(R.id.opfc_authorized_tv_item_timeline_transaction_origin)
    }

    override fun bind(item: OPBAuthorizedPaymentVO, listener: OnItemTimeLineEventsListener?) {

        tvItemTimelineTitle.text = item.getStatus()
        tvItemTimelineSubtitle.text = item.getPispName()
        // The visible date uses formatDate, while the accessibility text uses
        // formatDateForAccessibility on the same date.
        tvItemTimelineDate.text = item.getDate().formatDate(itemView.context)
        tvItemTimelineValue.text = item.getAmount()
        tvItemTimelineTransactionOrigin.text = item.getTitle()

        // Taps are throttled, and a null listener makes them do nothing.
        authorizedClContainer.setThrottledClickListener {
            listener?.onItemClick(item.getPaymentId())
        }

        setAccessibilityOnItem(item, listener)
    }

    private fun setAccessibilityOnItem(vo: OPBAuthorizedPaymentVO, listener: OnItemTimeLineEventsListener?) {
        concludedBtnAccessible.apply {
            // The format string gets four arguments in this order: status title, accessibility
            // date, PISP name, amount text.
            contentDescription =
                itemView.context.getString(
                    R.string.opfc_timeline_defense_item_desc,
                    tvItemTimelineTitle.text,
                    vo.getDate().formatDateForAccessibility(itemView.context),
                    vo.getPispName(),
                    tvItemTimelineValue.text
                )

            setThrottledClickListener {
                listener?.onItemClick(vo.getPaymentId())
            }
        }
    }

}
