package br.com.daldadex.iti.paymentcheckout.core.customviews.listitem.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.paymentcheckout.core.customviews.listitem.model.PaymentCheckoutPlainListItemModel
import br.com.daldadex.iti.paymentcheckout.core.customviews.listitem.viewholder.PaymentCheckoutPlainListItemViewHolder

/**
 * This adapter is responsible for displaying a list of [PaymentCheckoutPlainListItemModel] items
 * within a [androidx.recyclerview.widget.RecyclerView]. It provides a mechanism for creating and
 * binding views to the underlying data set, as well as efficiently updating the list when changes
 * occur.
 */
class PaymentCheckoutPlainListItemAdapter(
    items: List<PaymentCheckoutPlainListItemModel> = emptyList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Copy of the constructor list, so later updates clear and refill this list without touching
     * the caller's.
     */
    private val items: MutableList<PaymentCheckoutPlainListItemModel> = items.toMutableList()

    private var visibleItems: List<PaymentCheckoutPlainListItemModel> = this.items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createItemViewHolder(parent, viewType)

    /**
     * The view type is ignored: every row uses the same layout and holder type.
     */
    fun createItemViewHolder(parent: ViewGroup, ignoredViewType: Int): PaymentCheckoutPlainListItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(PaymentCheckoutPlainListItemViewHolder.layoutResId, parent, false)
        return PaymentCheckoutPlainListItemViewHolder(view)
    }

    /**
     * The cast holds because createItemViewHolder is the only source of holders.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindItem(holder as PaymentCheckoutPlainListItemViewHolder, position)

    fun bindItem(holder: PaymentCheckoutPlainListItemViewHolder, position: Int) =
        holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    /**
     * Updates the items of this adapter with a new list.
     *
     * @param updatedList The new list of items.
     */
    fun updateItems(updatedList: List<PaymentCheckoutPlainListItemModel>) {
        // The diff must be computed before clearing, since the callback reads this same list as
        // the old one; clearing first would compare the new list with itself.
        val diffResult = DiffUtil.calculateDiff(ListItemModelDiffCallback(items, updatedList))
        items.clear()
        items.addAll(updatedList)
        visibleItems = items
        // Dispatched after the list is replaced, so item count and bindings already reflect the
        // new data when RecyclerView applies the changes.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * This class calculates the changes between two lists of `PaymentCheckoutPlainListItemModel`
     * objects using `DiffUtil`. It is used by the `PaymentCheckoutPlainListItemAdapter` to efficiently
     * update the item list in the `RecyclerView` by determining the differences or changes between
     * the old and new lists.
     */
    private class ListItemModelDiffCallback(
        private val oldList: List<PaymentCheckoutPlainListItemModel>,
        private val newList: List<PaymentCheckoutPlainListItemModel>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Identity uses full equality, so an item with any changed field is reported as a removal
         * plus an insertion rather than an in-place change.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]
    }

    /**
     * Custom item animator for the `PaymentCheckoutPlainListItemAdapter` that skips the removal
     * animation and reports each removal as finished right away.
     */
    class CustomItemAnimator : DefaultItemAnimator() {
        /**
         * Removed rows disappear at once instead of fading out.
         */
        override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
            dispatchRemoveFinished(holder)
            return true
        }
    }
}
