package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.smarttransfers

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseSmartTransfersViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The callback gets the payment id and the smart transfer id of a tapped row; it is optional.
     */
    abstract fun bind(item: T, function: ((String, String) -> Unit)? = null)
}
