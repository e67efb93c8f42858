/*
 * Base for consent transfer rows. Each subclass binds one item type and takes an optional callback
 * that receives two strings and is null by default.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.consenttransfers

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseConsentTransfersViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T, function: ((String, String) -> Unit)? = null)
}
