/*
 * Fills one timeline row for a canceled scheduled payment: the status becomes the title, pispName
 * the subtitle, and the date and amount are shown formatted. Views are looked up lazily on first
 * use and then kept by this holder. The row container and a separate accessibility button both
 * send the same paymentId to the listener.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBScheduledPaymentCanceledVO
import br.com.daldadex.iti.openfinancecentral.utils.extensions.formatCurrency
import br.com.daldadex.iti.openfinancecentral.utils.extensions.formatDateForAccessibility
import br.com.daldadex.iti.openfinancecentral.utils.extensions.formatDate

import com.elrerix.core.extensions.setOnSafeClickListener

class OPBSchedulePaymentCanceledViewHolder(itemView: View) :
    BaseTimeLineEventsViewHolder<OPBScheduledPaymentCanceledVO>(itemView) {

    private val opfcAuthorizedContainer: ConstraintLayout by lazy { itemView.findViewById(R.id.opfc_authorized_cl_container) }
    private val scheduleBtnAccessible: Button by lazy { itemView.findViewById(R.id.opfc_schedule_btn_accessible) }
    private val tvItemTimelineTitle: TextView by lazy { itemView.findViewById(R.id.opfc_authorized_tv_item_timeline_title) }
    private val tvItemTimelineSubtitle: TextView by lazy { itemView.findViewById(R.id.
    opfc_authorized_tv_item_timeline_subtitle) }
    private val tvItemTimelineDate: TextView by lazy { itemView.findViewById(R.id.opfc_authorized_tv_item_timeline_date) }
    private val tvItemTimelineValue: TextView by lazy { itemView.findViewById(R.id.opfc_authorized_tv_item_timeline_value) }

    /**
     * Recycled holders get bind again, so each call overwrites the texts and replaces both click
     * handlers; a null listener makes taps do nothing.
     */
    override fun bind(item: OPBScheduledPaymentCanceledVO, listener: OnItemTimeLineEventsListener?) {
        tvItemTimelineTitle.text = item.status
        tvItemTimelineSubtitle.text = item.pispName
        tvItemTimelineDate.text = item.date.formatDate(itemView.context)
        tvItemTimelineValue.text = item.amount.formatCurrency()
        opfcAuthorizedContainer.setOnSafeClickListener { listener?.onItemClick(item.paymentId) }
        // Must run after the texts are set, because the description reads the title and value back
        // from those TextViews.
        setAccessibilityOnItem(item, listener)
    }

    private fun setAccessibilityOnItem(vo: OPBScheduledPaymentCanceledVO, listener: OnItemTimeLineEventsListener?) {
        // Arguments fill the string resource's placeholders in order: title, spoken-style date,
        // pispName, then the formatted amount.
        scheduleBtnAccessible.contentDescription = itemView.context.getString(
                R.string.opfc_timeline_defense_item_desc,
                tvItemTimelineTitle.text,
                vo.date.formatDateForAccessibility(itemView.context),
                vo.pispName,
                tvItemTimelineValue.text
        )
        // Gives accessibility users the same navigation as tapping the container.
        scheduleBtnAccessible.setOnSafeClickListener {
            listener?.onItemClick(vo.paymentId)
        }
    }
}
