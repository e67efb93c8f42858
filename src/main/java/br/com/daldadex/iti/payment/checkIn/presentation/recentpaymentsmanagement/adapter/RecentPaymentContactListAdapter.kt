/*
 * Keeps each row's RecentClickableItemView beside the DataItemView the IDS list draws, index for
 * index, so a click or a removal finds the item behind a row.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement.adapter

import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.payment.checkIn.presentation.util.RecentClickableItemView
import com.daldadex.ids.components.IdsSimpleListAdapter
import com.daldadex.ids.components.model.DataItemView

/**
 * The IDS list of one section of the recent payments management screen; rows can be removed by
 * their transaction id once the contact is deleted.
 */
class RecentPaymentContactListAdapter private constructor(
    private val items: MutableList<RecentClickableItemView>,
    private val dataItems: MutableList<DataItemView>,
    private val onItemClick: (RecentClickableItemView) -> Unit,
) : IdsSimpleListAdapter(dataItems) {

    /**
     * Both lists are built from the same items in the same order. The base adapter gets the
     * dataItems list that removeByTransactionId shrinks.
     */
    constructor(items: List<RecentClickableItemView>, onItemClick: (RecentClickableItemView) -> Unit) :
        this(items.toMutableList(), items.map { it.getDataItemView() }.toMutableList(), onItemClick)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener {
            // The position is read at click time, so after a removal each row still maps to its
            // current item. Clicks at NO_POSITION are ignored.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                ?.let { onItemClick(items[it]) }
        }
    }

    fun removeByTransactionId(transactionId: String) {
        // Only the first row with that id is removed, and an unknown id changes nothing. Both
        // lists drop the same index so they stay aligned.
        val index = items.indexOfFirst { it.transactionId == transactionId }
        if (index < 0) return
        items.removeAt(index)
        dataItems.removeAt(index)
        notifyItemRemoved(index)
    }

    fun isEmpty(): Boolean = items.isEmpty()
}
