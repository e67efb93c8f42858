package br.com.daldadex.iti.reinsertionaftersales.ui.contacts.adapter

import androidx.recyclerview.widget.RecyclerView

import com.daldadex.ids.components.IdsSimpleListAdapter
import com.daldadex.ids.components.model.DataItemView
import com.daldadex.ids.components.viewholders.IdsBaseViewHolder

/**
 * Custom Adapter para aplicar as devidas ContentDescription correspondentes
 * a cada item da lista e aos seus subitens.
 */
class ContactsReinsertionAfterSalesIdsSimpleListAdapter(listData: List<DataItemView>) : IdsSimpleListAdapter(listData) {

    override fun bindItem(dataItemView: DataItemView, holder: RecyclerView.ViewHolder) {
        // The row gets one description: the item's, then its subitems'. The cast throws if a
        // holder is not an IdsBaseViewHolder.
        holder.itemView.contentDescription = describeItem(dataItemView) + describeSubItems(dataItemView.right, holder as IdsBaseViewHolder<*>)
    }

}
