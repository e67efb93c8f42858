/*
 * Fills one timeline row for an unsuccessful scheduled payment: the item's status, pispName,
 * formatted date and formatted amount go into four text views. Taps on the visible container and
 * on a separate accessibility button both send the item's paymentId to the optional listener. The
 * accessibility description is built from text already set on the title and value views, so bind
 * must fill those views before it calls setAccessibilityOnItem.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBUnsuccessfulSchedulePaymentVO
import br.com.daldadex.iti.openfinancecentral.utils.extensions.formatDate
import br.com.daldadex.iti.openfinancecentral.utils.extensions.formatDateForAccessibility
import br.com.daldadex.iti.openfinancecentral.utils.extensions.formatCurrency

import com.elrerix.core.extensions.setDebouncedClickListener

class OPBUnsuccessfulSchedulePaymentViewHolder(itemView: View) :
    BaseTimeLineEventsViewHolder<OPBUnsuccessfulSchedulePaymentVO>(itemView) {

    /**
     * Views are looked up on first access and then cached, so later binds on this recycled holder
     * reuse the same references.
     */
    private val opfcAuthorizedContainer: ConstraintLayout by lazy {
        itemView.findViewById(R.id.opfc_authorized_cl_container)
    }

    private val scheduleNotConcludedBtnAccessible: Button by lazy {
        itemView.findViewById(R.id.opfc_schedule_not_concluded_btn_accessible)
    }

    private val tvItemTimelineTitle: TextView by lazy {
        itemView.findViewById(R.id.opfc_authorized_tv_item_timeline_title)
    }

    private val tvItemTimelineSubtitle: TextView by lazy {
        itemView.findViewById(R.id.opfc_authorized_tv_item_timeline_subtitle)
    }

    private val tvItemTimelineDate: TextView by lazy {
        itemView.findViewById(R.id.opfc_authorized_tv_item_timeline_date)
    }

    private val tvItemTimelineValue: TextView by lazy {
        itemView.findViewById(R.id.opfc_authorized_tv_item_timeline_value)
    }

    /**
     * Each call resets all four texts, both click handlers and the content description, so a
     * recycled holder keeps nothing from its previous item.
     */
    override fun bind(item: OPBUnsuccessfulSchedulePaymentVO, listener: OnItemTimeLineEventsListener?) {
        tvItemTimelineTitle.text = item.status
        tvItemTimelineSubtitle.text = item.pispName
        tvItemTimelineDate.text = item.date.formatDate(itemView.context)
        tvItemTimelineValue.text = item.amount.formatCurrency()

        // With a null listener, tapping the row does nothing.
        opfcAuthorizedContainer.setDebouncedClickListener {
            listener?.onItemClick(item.paymentId)
        }

        // Must stay after the text assignments above, because the description reads the title and
        // value back from their views.
        setAccessibilityOnItem(item, listener)
    }

    private fun setAccessibilityOnItem(vo: OPBUnsuccessfulSchedulePaymentVO, listener: OnItemTimeLineEventsListener?) {
        // The date is spoken through formatDateForAccessibility, not the displayed format.
        val sb = itemView.context.getString(
            R.string.opfc_timeline_defense_item_desc,
            tvItemTimelineTitle.text,
            vo.date.formatDateForAccessibility(itemView.context),
            vo.pispName,
            tvItemTimelineValue.text
        )

        scheduleNotConcludedBtnAccessible.contentDescription = sb
        // Gives the accessibility button the same paymentId action as the container.
        scheduleNotConcludedBtnAccessible.setDebouncedClickListener {
            listener?.onItemClick(vo.paymentId)
        }
    }
}
