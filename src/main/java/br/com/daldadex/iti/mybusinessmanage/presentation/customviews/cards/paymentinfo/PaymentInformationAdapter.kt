/*
 * Shows a list of TaxesCardVO rows using one view holder type. DiffCallback treats two entries as
 * the same item when equals holds, and as having the same content when their labels match. Each
 * bind passes the row its item, a first-position flag and whether the list has more than one
 * entry, so the holder can decide on its divider.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.paymentinfo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.TaxesCardVO
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.isFirstItem

class PaymentInformationAdapter: ListAdapter<TaxesCardVO, RecyclerView.ViewHolder>(DiffCallback()){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    class DiffCallback: DiffUtil.ItemCallback<TaxesCardVO>() {
        override fun areItemsTheSame(oldItem: TaxesCardVO, newItem: TaxesCardVO): Boolean {
            return isSameItem(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: TaxesCardVO, newItem: TaxesCardVO): Boolean {
            return isSameContent(oldItem, newItem)
        }

        /**
         * DiffUtil only consults isSameContent for pairs this check has already matched.
         */
        fun isSameItem(oldItem: TaxesCardVO, newItem: TaxesCardVO): Boolean =
            oldItem == newItem

        fun isSameContent(oldItem: TaxesCardVO, newItem: TaxesCardVO): Boolean =
            oldItem.label == newItem.label
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): PaymentInformationViewHolder =
        PaymentInformationViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.my_business_manage_item_payment_info, parent, false)
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because inflateViewHolder is the only place holders are created, whatever
        // the viewType.
        bindTaxesCard(holder as PaymentInformationViewHolder, position)
    }

    fun bindTaxesCard(holder: PaymentInformationViewHolder, position: Int) {
        // For a three-entry list, every row receives true for the size check and only the position
        // flag differs; for a single entry, the size check is false.
        holder.bindTaxesCard(currentList[position], position.isFirstItem(), currentList.size > 1)
    }
}
