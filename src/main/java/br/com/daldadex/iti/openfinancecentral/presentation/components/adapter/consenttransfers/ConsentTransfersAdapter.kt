/*
 * Feeds a RecyclerView from a fixed list of ConsentTransfersAdapterItemType entries that mixes
 * date section rows, payment rows and empty or not-mapped rows. getItemViewType turns each item's
 * subtype into a ConsentPaymentStatusEnum key. onCreateViewHolder uses that key to inflate the
 * matching layout and holder. onBindViewHolder then casts the item at the position to the subtype
 * that holder expects. The subtype-to-key mapping and the key-to-holder mapping must stay aligned,
 * or the casts during binding throw.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.consenttransfers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.enums.consenttransfers.ConsentPaymentStatusEnum
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.consenttransfers.BaseConsentTransfersViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.consenttransfers.ConsentTransfersCanceledViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.consenttransfers.ConsentTransfersConcludedViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.consenttransfers.ConsentTransfersDateViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.consenttransfers.ConsentTransfersEmptyViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.consenttransfers.ConsentTransfersNotMappedViewHolder
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.consenttransfers.ConsentTransfersScheduledViewHolder

/**
 * The list is only read by position and never changed here, and clickListener may be null; it is
 * handed unchanged to the payment rows.
 */
class ConsentTransfersAdapter(private val consentTransfers: List<ConsentTransfersAdapterItemType>, private val clickListener: ((String, String) -> Unit)?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItemViewHolder only ever returns
        // BaseConsentTransfersViewHolder subtypes.
        return bindItemViewHolder(holder as BaseConsentTransfersViewHolder<*>, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    /**
     * Picks the layout and holder from the key given by getItemViewType; for example, the CANCELED
     * key inflates the canceled layout into a ConsentTransfersCanceledViewHolder. Inflating with
     * attachToRoot false leaves attaching the view to the RecyclerView.
     */
    fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseConsentTransfersViewHolder<*> {
        val holder: BaseConsentTransfersViewHolder<*>
        holder = when (viewType) {
            ConsentPaymentStatusEnum.DATE.key -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.opfc_consent_year_section_item, parent, false)
                ConsentTransfersDateViewHolder(view)
            }
            ConsentPaymentStatusEnum.CONCLUDED.key -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.opfc_consent_payment_concluded_item, parent, false)
                ConsentTransfersConcludedViewHolder(view)
            }
            ConsentPaymentStatusEnum.CANCELED.key -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.opfc_consent_payment_canceled_item, parent, false)
                ConsentTransfersCanceledViewHolder(view)
            }
            ConsentPaymentStatusEnum.SCHEDULED.key -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.opfc_consent_payment_scheduled_item, parent, false)
                ConsentTransfersScheduledViewHolder(view)
            }
            ConsentPaymentStatusEnum.EMPTY.key -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.opfc_consent_payment_empty_item, parent, false)
                ConsentTransfersEmptyViewHolder(view)
            }
            else -> { ConsentTransfersNotMappedViewHolder(View(parent.context)) }
        }
        return holder
    }

    fun bindItemViewHolder(holder: BaseConsentTransfersViewHolder<*>, position: Int) {
        // Each cast below relies on getItemViewType having chosen this holder type for this same
        // position's item.
        val item = consentTransfers[position]
        // There is no else branch, so a holder of any other subtype is left unbound without error.
        when (holder) {
            is ConsentTransfersDateViewHolder -> {
                holder.bind(item as ConsentTransfersAdapterItemType.Date)
            }

            is ConsentTransfersConcludedViewHolder -> {
                // Only the concluded, canceled and scheduled rows receive clickListener; the date,
                // empty and not-mapped rows bind without it.
                holder.bind(item as ConsentTransfersAdapterItemType.Concluded, clickListener)
            }

            is ConsentTransfersCanceledViewHolder -> {
                holder.bind(item as ConsentTransfersAdapterItemType.Canceled, clickListener)
            }

            is ConsentTransfersScheduledViewHolder -> {
                holder.bind(item as ConsentTransfersAdapterItemType.Scheduled, clickListener)
            }

            is ConsentTransfersEmptyViewHolder -> {
                holder.bind(item as ConsentTransfersAdapterItemType.Empty)
            }

            is ConsentTransfersNotMappedViewHolder -> {
                holder.bind(item as ConsentTransfersAdapterItemType.NotMapped)
            }
        }
    }

    override fun getItemCount(): Int {
        // Every entry counts, so each date row and each empty row also takes a position.
        return consentTransfers.size
    }

    override fun getItemViewType(position: Int): Int {
        // This when is an expression with no else, so it must cover every item subtype; a new
        // subtype needs its own branch here and a matching one in createItemViewHolder.
        return when (consentTransfers[position]) {
            is ConsentTransfersAdapterItemType.Date -> ConsentPaymentStatusEnum.DATE.key
            is ConsentTransfersAdapterItemType.Concluded -> ConsentPaymentStatusEnum.CONCLUDED.key
            is ConsentTransfersAdapterItemType.Canceled -> ConsentPaymentStatusEnum.CANCELED.key
            is ConsentTransfersAdapterItemType.Scheduled -> ConsentPaymentStatusEnum.SCHEDULED.key
            is ConsentTransfersAdapterItemType.Empty -> ConsentPaymentStatusEnum.EMPTY.key
            is ConsentTransfersAdapterItemType.NotMapped -> ConsentPaymentStatusEnum.NOT_MAPPED.key
        }
    }
}
