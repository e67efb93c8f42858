/*
 * Shows one successful payment event in a timeline row: it fills the title, subtitle, date and
 * amount text, then sends the payment id to the listener when the row is clicked. The views are
 * looked up lazily and kept for later binds of the same holder. The accessibility step reads the
 * title and value text that bind has already set, so it must run after those assignments.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBSuccessPaymentVO
import br.com.daldadex.iti.openfinancecentral.utils.extensions.formatDate
import br.com.daldadex.iti.openfinancecentral.utils.extensions.formatDateForAccessibility

import com.elrerix.core.extensions.setDebouncedClick

class OPBSuccessPaymentViewHolder constructor(itemView: View) :
    BaseTimeLineEventsViewHolder<OPBSuccessPaymentVO>(itemView) {

    /**
     * With lazy, each findViewById runs only on first access, and later binds reuse the cached
     * view.
     */
    private val concludedClContainer: ConstraintLayout by lazy {
        itemView.findViewById(R.id.opfc_concluded_cl_container)
    }
    private val concludedBtnAccessible: Button by lazy {
        itemView.findViewById(R.id.opfc_concluded_ll_accessible)
    }
    private val tvItemTimelineTitle: TextView by lazy {
        itemView.findViewById(R.id.opfc_concluded_tv_item_timeline_title)
    }
    private val tvItemTimelineSubtitle: TextView by lazy {
        itemView.findViewById(R.id.opfc_concluded_tv_item_timeline_subtitle)
    }
    private val tvItemTimelineDate: TextView by lazy {
        itemView.findViewById(R.id.opfc_concluded_tv_item_timeline_date)
    }
    private val tvItemTimelineValue: TextView by lazy {
        itemView.findViewById(R.id.opfc_concluded_tv_item_timeline_value)
    }

    override fun bind(item: OPBSuccessPaymentVO, listener: OnItemTimeLineEventsListener?) {
        tvItemTimelineTitle.text = item.status
        tvItemTimelineSubtitle.text = item.pispName
        tvItemTimelineDate.text = item.date.formatDate(context = itemView.context)
        // The amount is not shown raw but placed into a formatted string resource.
        tvItemTimelineValue.text = itemView.context.getString(R.string.opfc_timeline_item_negative_value, item.amount)
        // When listener is null the click is still wired but does nothing.
        concludedClContainer.setDebouncedClick {
            listener?.onItemClick(item.paymentId)
        }
        // This must stay after the text assignments, because it copies the title and value views'
        // current text.
        setAccessibilityOnItem(vo = item, listener = listener)
    }

    private fun setAccessibilityOnItem(vo: OPBSuccessPaymentVO, listener: OnItemTimeLineEventsListener?) =
        with(concludedBtnAccessible) {
            // The description reuses the title and value text on screen, but formats the date for
            // accessibility rather than with the displayed format.
            contentDescription = itemView.context.getString(
                R.string.opfc_timeline_defense_item_desc,
                tvItemTimelineTitle.text,
                vo.date.formatDateForAccessibility(itemView.context),
                vo.pispName,
                tvItemTimelineValue.text
            )
            // This sends the same payment id as the container click, so both click targets report
            // the same event.
            setDebouncedClick {
                listener?.onItemClick(vo.paymentId)
            }
        }
}
