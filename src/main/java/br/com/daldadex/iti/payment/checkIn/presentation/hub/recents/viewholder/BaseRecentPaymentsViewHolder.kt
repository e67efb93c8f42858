/*
 * Serves as the shared base for recent payment holders: it inflates the given layout against the
 * parent without attaching it, and declares a bind that takes an item, an optional listener, the
 * adapter position, and a flag that defaults to false.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.hub.recents.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecentPaymentsViewHolder<T: Any>(
    @LayoutRes private val layoutRes: Int,
    parent: ViewGroup,
) : RecyclerView.ViewHolder(
    LayoutInflater.from(
        parent.context
    )
        .inflate(
            layoutRes,
            parent,
            false
        )
) {

    abstract fun bind(
        item: T,
        listener: OnItemRecentContacts?,
        position: Int,
        isAdapterVisible: Boolean = false,
    )
}
