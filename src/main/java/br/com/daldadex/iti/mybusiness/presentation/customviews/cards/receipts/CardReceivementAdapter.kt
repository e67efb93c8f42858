/*
 * Feeds receivement items to a RecyclerView. Submitted lists are diffed with DiffCallback,
 * onCreateViewHolder inflates one item layout per row, and onBindViewHolder hands the item and
 * both callback properties to the holder. The callbacks are read at bind time, so they must be set
 * before rows are bound; rows already bound keep the lambdas they received.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.receipts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.ReceivementItemVO

class CardReceivementAdapter :
    ListAdapter<ReceivementItemVO,
            CardReceivementViewHolder>(DiffCallback()) {

    /**
     * Both default to no-ops and are passed to every holder's bind.
     */
    var actionTrigger: () -> Unit = {}
    var actionOpenTrigger: () -> Unit = {}

    override fun onBindViewHolder(holder: CardReceivementViewHolder, position: Int) {
        val vo = currentList[position]
        holder.bind(vo = vo, actionTrigger = actionTrigger, actionOpenTrigger = actionOpenTrigger)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardReceivementViewHolder =
        CardReceivementViewHolder(
            itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.my_business_item_receivement, parent, false
                )
        )

    /**
     * areItemsTheSame relies on full equality, and areContentsTheSame, consulted only for items
     * judged the same, compares just date, icon, status and value.
     */
    class DiffCallback : DiffUtil.ItemCallback<ReceivementItemVO>() {
        override fun areContentsTheSame(oldItem: ReceivementItemVO, newItem: ReceivementItemVO): Boolean =
            oldItem.date == newItem.date && oldItem.icon == newItem.icon &&
                    oldItem.status == newItem.status && oldItem.value == newItem.value

        override fun areItemsTheSame(oldItem: ReceivementItemVO, newItem: ReceivementItemVO): Boolean =
            oldItem == newItem

    }

}
