/*
 * Shows a paged timeline of Open Finance events in a RecyclerView, with a different row layout for
 * each kind of event. For each position, getItemViewType turns the item's concrete VO class into a
 * TimeLineEventsEnum key. createTimeLineViewHolder turns that key back into a matching layout and
 * view holder. bindTimeLineViewHolder then pairs each holder type with its VO type and hands over
 * the stored listener. These three places must stay in step: a new event type needs a branch in
 * each, or its rows fall through to the unmapped holder.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.timelineevents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBAuthorizedPaymentVO
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBDateEventsVO
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBScheduleAuthorizedVO
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBSchedulePaymentVO
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBScheduledPaymentCanceledVO
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBSuccessPaymentVO
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBUnsuccessfulPaymentVO
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OPBUnsuccessfulSchedulePaymentVO
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OpenFinanceBaseTimeLineEventsVO
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.enums.timelineevents.TimeLineEventsEnum
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents.BaseTimeLineEventsViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents.OPBAuthorizedPaymentViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents.OPBDateEventViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents.OPBItemNotMappedViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents.OPBScheduleAuthorizedViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents.OPBSchedulePaymentCanceledViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents.OPBSchedulePaymentViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents.OPBSuccessPaymentViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents.OPBUnsuccessfulPaymentViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents.OPBUnsuccessfulSchedulePaymentViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents.OnItemTimeLineEventsListener
import br.com.daldadex.iti.openfinancecentral.utils.extensions.hasSameContent
import br.com.daldadex.iti.openfinancecentral.utils.extensions.isSameEvent

/**
 * Paging rows are diffed with DataDifferentiator, so a refreshed page only rebinds rows whose
 * identity or content changed.
 */
class TimeLineEventsAdapter :
    PagingDataAdapter<OpenFinanceBaseTimeLineEventsVO, RecyclerView.ViewHolder>(DataDifferentiator) {

    /**
     * Stays null until setListener is called; rows bound before that receive a null listener until
     * they are rebound.
     */
    private var listener: OnItemTimeLineEventsListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createTimeLineViewHolder only returns
        // BaseTimeLineEventsViewHolder subclasses.
        bindTimeLineViewHolder(holder as BaseTimeLineEventsViewHolder<*>, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createTimeLineViewHolder(parent, viewType)
    }

    fun createTimeLineViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseTimeLineEventsViewHolder<*> {

        // Assigned exactly once by the if/else chain below, so every viewType yields a holder.
        val viewHolder: BaseTimeLineEventsViewHolder<*>

        if (viewType == TimeLineEventsEnum.OPB_DATE_EVENT.key) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params, while RecyclerView stays in charge of adding the view itself.
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.opfc_timeline_item_date_section,
                parent,
                false
            )
            viewHolder = OPBDateEventViewHolder(view)

        } else if (viewType == TimeLineEventsEnum.OPB_SUCCESSFUL_PAYMENT.key) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.opfc_timeline_item_success_payment,
                parent,
                false
            )
            viewHolder = OPBSuccessPaymentViewHolder(view)

        } else if (viewType == TimeLineEventsEnum.OPB_AUTHORIZED.key) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.opfc_timeline_item_authorized,
                parent,
                false
            )
            viewHolder = OPBAuthorizedPaymentViewHolder(view)

        } else if (viewType == TimeLineEventsEnum.OPB_UNSUCCESSFUL_PAYMENT.key) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.opfc_timeline_item_not_conclued_payment,
                parent,
                false
            )
            viewHolder = OPBUnsuccessfulPaymentViewHolder(view)

        } else if (viewType == TimeLineEventsEnum.OPB_SCHEDULE_AUTHORIZED.key) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.opfc_timeline_item_schedule_authorized,
                parent,
                false
            )
            viewHolder = OPBScheduleAuthorizedViewHolder(view)
        } else if (viewType == TimeLineEventsEnum.OPB_SCHEDULED_PAYMENT.key) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.opfc_timeline_item_schedule_payment,
                parent,
                false
            )
            viewHolder = OPBSchedulePaymentViewHolder(view)
        } else if (viewType == TimeLineEventsEnum.OPB_UNSUCCESSFUL_SCHEDULED_PAYMENT.key) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.opfc_timeline_item_schedule_not_concluded,
                parent,
                false
            )
            viewHolder = OPBUnsuccessfulSchedulePaymentViewHolder(view)

        } else if (viewType == TimeLineEventsEnum.OPB_SCHEDULED_PAYMENT_CANCELED.key) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.opfc_timeline_item_schedule_canceled,
                parent,
                false
            )
            viewHolder = OPBSchedulePaymentCanceledViewHolder(view)

        } else {

            // Any key without its own layout ends here, including OPB_EVENT_NOT_MAPPED. The row is
            // a bare View with nothing inflated, so unknown events take up a row but show nothing.
            val view = View(parent.context)

            viewHolder = OPBItemNotMappedViewHolder(view)
        }

        return viewHolder
    }

    /**
     * The key returned here is the viewType later passed to createTimeLineViewHolder, so each
     * branch must map to a key handled there.
     */
    override fun getItemViewType(position: Int): Int {

        // getItem returns null for a placeholder that has not loaded yet. Null matches none of the
        // is checks, so it falls to the else branch and gets OPB_EVENT_NOT_MAPPED. A when takes
        // the first matching branch, so if one VO class extends another, the subtype must be
        // checked before its parent.
        val item = getItem(position) as OpenFinanceBaseTimeLineEventsVO?

        return when (item) {
            is OPBDateEventsVO -> TimeLineEventsEnum.OPB_DATE_EVENT.key

            is OPBSuccessPaymentVO -> TimeLineEventsEnum.OPB_SUCCESSFUL_PAYMENT.key

            is OPBAuthorizedPaymentVO -> TimeLineEventsEnum.OPB_AUTHORIZED.key

            is OPBScheduleAuthorizedVO -> TimeLineEventsEnum.OPB_SCHEDULE_AUTHORIZED.key

            is OPBSchedulePaymentVO -> TimeLineEventsEnum.OPB_SCHEDULED_PAYMENT.key

            is OPBUnsuccessfulSchedulePaymentVO -> TimeLineEventsEnum.OPB_UNSUCCESSFUL_SCHEDULED_PAYMENT.key

            is OPBUnsuccessfulPaymentVO -> TimeLineEventsEnum.OPB_UNSUCCESSFUL_PAYMENT.key
            
            is OPBScheduledPaymentCanceledVO -> TimeLineEventsEnum.OPB_SCHEDULED_PAYMENT_CANCELED.key
            else -> TimeLineEventsEnum.OPB_EVENT_NOT_MAPPED.key
        }
    }

    /**
     * Relies on the holder having been created from the viewType of the same position. For
     * example, an OPBSuccessPaymentVO yields OPB_SUCCESSFUL_PAYMENT, which creates an
     * OPBSuccessPaymentViewHolder, which lands in the matching branch below, where the cast to
     * OPBSuccessPaymentVO succeeds.
     */
    fun bindTimeLineViewHolder(holder: BaseTimeLineEventsViewHolder<*>, position: Int) {
        // The same position is read again rather than cached, because RecyclerView may bind a
        // recycled holder to any position.
        val item = getItem(position) as? OpenFinanceBaseTimeLineEventsVO

        // The when has no else branch. A holder subclass not listed here is simply left unbound.
        when (holder) {
            is OPBDateEventViewHolder -> {
                // Date section rows receive no listener, so only the event rows are wired to item
                // callbacks.
                holder.bind(item as OPBDateEventsVO, null)
            }
            is OPBSuccessPaymentViewHolder -> {
                holder.bind(item as OPBSuccessPaymentVO, listener)
            }
            is OPBAuthorizedPaymentViewHolder -> {
                holder.bind(item as OPBAuthorizedPaymentVO, listener)
            }
            is OPBScheduleAuthorizedViewHolder -> {
                holder.bind(item as OPBScheduleAuthorizedVO, listener)
            }
            is OPBSchedulePaymentViewHolder -> {
                holder.bind(item as OPBSchedulePaymentVO, listener)
            }
            is OPBUnsuccessfulSchedulePaymentViewHolder -> {
                holder.bind(item as OPBUnsuccessfulSchedulePaymentVO, listener)
            }
            is OPBUnsuccessfulPaymentViewHolder -> {
                holder.bind(item as OPBUnsuccessfulPaymentVO, listener)
            }
            is OPBSchedulePaymentCanceledViewHolder -> {
                holder.bind(item as OPBScheduledPaymentCanceledVO, listener)
            }
            is OPBItemNotMappedViewHolder -> {
                // Unmapped events have nothing to bind
            }
        }
    }

    /**
     * Only holders bound after this call see the new listener. Set it before submitting data, or
     * rows already on screen keep whatever listener they were bound with.
     */
    fun setListener(listener: OnItemTimeLineEventsListener) {
        this.listener = listener
    }

    /**
     * A single stateless object that serves as the DiffUtil callback for every page submission of
     * this adapter.
     */
    object DataDifferentiator :
        DiffUtil.ItemCallback<OpenFinanceBaseTimeLineEventsVO>() {

        /**
         * Only consulted for pairs that areItemsTheSame has already matched. Returning false makes
         * the row rebind in place instead of being removed and re-added.
         */
        override fun areContentsTheSame(oldItem: OpenFinanceBaseTimeLineEventsVO, newItem: OpenFinanceBaseTimeLineEventsVO): Boolean {
            return oldItem.hasSameContent(newItem)
        }

        /**
         * Decides whether two entries are the same event across page updates. This drives move,
         * insert and remove animations, and gates the content check above.
         */
        override fun areItemsTheSame(oldItem: OpenFinanceBaseTimeLineEventsVO, newItem: OpenFinanceBaseTimeLineEventsVO): Boolean {
            return oldItem.isSameEvent(newItem)
        }
    }
}
