/*
 * Fills one timeline row for an authorized scheduled payment from an OPBScheduleAuthorizedVO and
 * sends taps to the listener. bind writes the visible texts first. setAccessibilityOnItem then
 * reads the title and value back from those TextViews, so it must run after them. The container
 * and the accessible button both report the same payment id.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBScheduleAuthorizedVO
import br.com.daldadex.iti.openfinancecentral.utils.extensions.formatDate
import br.com.daldadex.iti.openfinancecentral.utils.extensions.formatDateForAccessibility

import com.elrerix.core.extensions.debounceClick

class OPBScheduleAuthorizedViewHolder(itemView: View) :
    BaseTimeLineEventsViewHolder<OPBScheduleAuthorizedVO>(itemView) {
    /**
     * Each view is found once, on first access, and then reused when the holder is rebound to
     * another item.
     */
    private val opfcAuthorizedContainer: ConstraintLayout by lazy { itemView.findViewById(R.id.opfc_authorized_cl_container) }
    private val scheduleBtnAccessible: Button by lazy { itemView.findViewById(R.id.opfc_schedule_btn_accessible) }
    private val tvItemTimelineTitle: TextView by lazy { itemView.findViewById(R.id.opfc_authorized_tv_item_timeline_title) }
    private val tvItemTimelineSubtitle: TextView by lazy { itemView.findViewById(R.id.opfc_authorized_tv_item_timeline_subtitle) }
    private val tvItemTimelineDate: TextView by lazy { itemView.findViewById(R.id.opfc_authorized_tv_item_timeline_date) }
    private val tvItemTimelineValue: TextView by lazy { itemView.findViewById(R.id.opfc_authorized_tv_item_timeline_value) }

    override fun bind(item: OPBScheduleAuthorizedVO, listener: OnItemTimeLineEventsListener?) {
        tvItemTimelineTitle.text = item.getStatus()
        tvItemTimelineSubtitle.text = item.getPispName()
        tvItemTimelineDate.text = item.getDate().formatDate(itemView.context)
        tvItemTimelineValue.text = item.getAmount()

        // The handler is set again on every bind, so a recycled row reports the current item's
        // payment id; with a null listener, taps do nothing.
        opfcAuthorizedContainer.debounceClick {
            listener?.onItemClick(paymentId = item.getPaymentId())
        }

        setAccessibilityOnItem(item, listener)
    }

    private fun setAccessibilityOnItem(
        vo: OPBScheduleAuthorizedVO,
        listener: OnItemTimeLineEventsListener?,
    ) {
        // Arguments fill the format string in this order: title, date, name, value; the date uses
        // the spoken format, not the visible text.
        scheduleBtnAccessible.contentDescription =
            itemView.context.getString(
                R.string.opfc_timeline_defense_item_desc, tvItemTimelineTitle.text,
                vo.getDate().formatDateForAccessibility(itemView.context), vo.getPispName(), tvItemTimelineValue.text
            )
        scheduleBtnAccessible.debounceClick {
            listener?.onItemClick(paymentId = vo.getPaymentId())
        }
    }
}
