/*
 * Fills a timeline row for a scheduled payment: the status, the pispName, the formatted date and
 * the amount go into text views, and a tap reports the item's paymentId to the optional listener.
 * Each view is looked up lazily on first use. A separate accessible button repeats the row's data
 * in its content description, which it reads back from the title and value views.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBSchedulePaymentVO
import br.com.daldadex.iti.openfinancecentral.utils.extensions.formatDate
import br.com.daldadex.iti.openfinancecentral.utils.extensions.formatDateForAccessibility

import com.elrerix.core.extensions.setDebouncedClickListener

class OPBSchedulePaymentViewHolder(itemView: View) :
    BaseTimeLineEventsViewHolder<OPBSchedulePaymentVO>(itemView) {

    /**
     * Lazy lookup runs findViewById once per holder, so a reused holder does not search the view
     * tree again.
     */
    private val opfcAuthorizedContainer: ConstraintLayout by lazy { itemView.findViewById(R.id.opfc_authorized_cl_container) }

    private val scheduleBtnAccessible: Button by lazy { itemView.findViewById(R.id.opfc_schedule_btn_accessible) }

    private val tvItemTimelineTitle: TextView by lazy { itemView.findViewById(R.id.opfc_authorized_tv_item_timeline_title) }

    private val tvItemTimelineSubtitle: TextView by lazy { itemView.findViewById(R.id.opfc_authorized_tv_item_timeline_subtitle) }

    private val tvItemTimelineDate: TextView by lazy { itemView.findViewById(R.id.opfc_authorized_tv_item_timeline_date) }

    private val tvItemTimelineValue: TextView by lazy { itemView.findViewById(R.id.opfc_authorized_tv_item_timeline_value) }


    override fun bind(item: OPBSchedulePaymentVO, listener: OnItemTimeLineEventsListener?) {
        tvItemTimelineTitle.text = item.status
        tvItemTimelineSubtitle.text = item.pispName
        tvItemTimelineDate.text = item.date.formatDate(itemView.context)
        tvItemTimelineValue.text = item.amount
        // With a null listener the tap is consumed and nothing happens.
        opfcAuthorizedContainer.setDebouncedClickListener { listener?.onItemClick(item.paymentId) }
        // Must run after the text assignments, because the description reads the title and value
        // views' current text.
        setAccessibilityOnItem(item, listener)
    }

    private fun setAccessibilityOnItem(
        vo: OPBSchedulePaymentVO,
        listener: OnItemTimeLineEventsListener?
    ) {
        scheduleBtnAccessible.apply {
            contentDescription = itemView.context.getString(
                R.string.opfc_timeline_defense_item_desc,
                tvItemTimelineTitle.text,
                vo.date.formatDateForAccessibility(itemView.context),
                vo.pispName,
                tvItemTimelineValue.text
            )
            // Gives screen-reader activation the same result as tapping the container: the same
            // paymentId goes to onItemClick.
            setDebouncedClickListener {
                listener?.onItemClick(vo.paymentId)
            }
        }
    }
}
