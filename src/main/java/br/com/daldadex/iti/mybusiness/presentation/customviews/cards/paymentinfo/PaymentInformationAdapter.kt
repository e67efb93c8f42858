/*
 * Supplies a RecyclerView with TaxesCardVO rows. ListAdapter diffs each submitted list with
 * DiffCallback. onCreateViewHolder inflates one PaymentInformationViewHolder per row, and
 * onBindViewHolder hands each holder its row plus two flags that control the divider. There is
 * only one view type, so viewType is never read.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.paymentinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.sellingdetail.TaxesCardVO
import br.com.daldadex.iti.mybusiness.presentation.extensions.isNotLast

class PaymentInformationAdapter : ListAdapter<TaxesCardVO, RecyclerView.ViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast cannot fail because inflateViewHolder is the only holder factory, and it always
        // builds this type.
        bindItem(holder as PaymentInformationViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        inflateViewHolder(parent, viewType)

    fun inflateViewHolder(parent: ViewGroup, viewType: Int) =
        PaymentInformationViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.my_business_item_payment_info, parent, false)
        )

    fun bindItem(holder: PaymentInformationViewHolder, position: Int) {
        val item = getItem(position)
        val isNotLast = position.isNotLast(itemCount)
        // In a one-row list this is false, so the holder passes false to the divider's setVisible
        // whatever isNotLast returns.
        val hasMultipleItems = currentList.size > 1

        holder.bind(item, isNotLast, hasMultipleItems)
    }

    class DiffCallback : DiffUtil.ItemCallback<TaxesCardVO>() {
        /**
         * Decides whether a matched row needs rebinding by comparing only the label field.
         */
        override fun areContentsTheSame(oldItem: TaxesCardVO, newItem: TaxesCardVO): Boolean {
            return sameLabel(oldItem, newItem)
        }

        override fun areItemsTheSame(oldItem: TaxesCardVO, newItem: TaxesCardVO): Boolean {
            // Relies on TaxesCardVO's equals, so which rows count as the same item depends on how
            // that type defines equality.
            return equalItems(oldItem, newItem)
        }

        fun sameLabel(oldItem: TaxesCardVO, newItem: TaxesCardVO): Boolean =
            oldItem.label == newItem.label

        fun equalItems(oldItem: TaxesCardVO, newItem: TaxesCardVO): Boolean =
            oldItem == newItem
    }
}
