/*
 * Shows a smart-transfer payment history as a RecyclerView list of year headers and concluded,
 * scheduled or canceled payment rows. getItemViewType maps each item's sealed subtype to a
 * ConsentPaymentStatusEnum key. createHolder inflates the layout and holder for that key.
 * bindHolder then casts the list item back to the subtype its holder expects. These three steps
 * must stay in step: if a holder class and an item subtype are paired differently in one of them,
 * the cast throws ClassCastException at bind time. The optional two-string click listener goes to
 * every payment row holder but not to year headers.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.enums.consenttransfers.ConsentPaymentStatusEnum
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.smarttransfers.BaseSmartTransfersViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.smarttransfers.HistorySmartTransfersCanceledViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.smarttransfers.HistorySmartTransfersConcludedViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.smarttransfers.HistorySmartTransfersScheduledViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.smarttransfers.HistorySmartTransfersSectionViewHolder

/**
 * The adapter keeps the given list and reads it by position on every call, so its size and order
 * must match what RecyclerView was last told.
 */
class HistorySmartTransfersAdapter(
    private val listHistory: List<HistorySmartTransfersItemType>,
    private val clickListener: ((String, String) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder that createHolder returns is a BaseSmartTransfersViewHolder, so this cast
        // holds for holders this adapter created.
        bindHolder(holder as BaseSmartTransfersViewHolder<*>, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    fun createHolder(parent: ViewGroup, viewType: Int): BaseSmartTransfersViewHolder<*> {
        // viewType comes from getItemViewType, which only produces keys 0 to 3. The else branch
        // therefore runs only for other values, and it falls back to the year header layout.
        return when (viewType) {
            ConsentPaymentStatusEnum.DATE.key -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.opfc_consent_year_section_item, parent, false
                )
                HistorySmartTransfersSectionViewHolder(view)
            }
            ConsentPaymentStatusEnum.CONCLUDED.key -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.opfc_consent_payment_concluded_item, parent, false
                )
                HistorySmartTransfersConcludedViewHolder(view)
            }
            ConsentPaymentStatusEnum.SCHEDULED.key -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.opfc_consent_payment_scheduled_item, parent, false
                )
                HistorySmartTransfersScheduledViewHolder(view)
            }
            ConsentPaymentStatusEnum.CANCELED.key -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.opfc_consent_payment_canceled_item, parent, false
                )
                HistorySmartTransfersCanceledViewHolder(view)
            }
            else -> { // Static Line Header Section
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.opfc_consent_year_section_item, parent, false
                )
                HistorySmartTransfersSectionViewHolder(view)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun bindHolder(holder: BaseSmartTransfersViewHolder<*>, position: Int) {
        // For example, in a list [Year, Concluded], position 1 gets view type 1 and so a
        // HistorySmartTransfersConcludedViewHolder, and the cast to Concluded succeeds.
        val type = listHistory[position]
        when (holder) {
            is HistorySmartTransfersSectionViewHolder -> {
                holder.bind(type as HistorySmartTransfersItemType.Year)
            }
            is HistorySmartTransfersConcludedViewHolder -> {
                holder.bind(type as HistorySmartTransfersItemType.Concluded, clickListener)
            }
            is HistorySmartTransfersCanceledViewHolder -> {
                holder.bind(type as HistorySmartTransfersItemType.Canceled, clickListener)
            }
            is HistorySmartTransfersScheduledViewHolder -> {
                holder.bind(type as HistorySmartTransfersItemType.Scheduled, clickListener)
            }
        }
    }

    override fun getItemCount() = listHistory.size

    /**
     * This when is exhaustive over the sealed class, so a new subtype fails to compile here until
     * it has a key. That key then also needs branches in createHolder and bindHolder.
     */
    override fun getItemViewType(position: Int) = when (listHistory[position]) {
        is HistorySmartTransfersItemType.Year -> ConsentPaymentStatusEnum.DATE.key
        is HistorySmartTransfersItemType.Concluded -> ConsentPaymentStatusEnum.CONCLUDED.key
        is HistorySmartTransfersItemType.Canceled -> ConsentPaymentStatusEnum.CANCELED.key
        is HistorySmartTransfersItemType.Scheduled -> ConsentPaymentStatusEnum.SCHEDULED.key
    }

}
