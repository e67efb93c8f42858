package br.com.daldadex.iti.feature.presentation.components.selectablelivedata.infrastructure

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.openbankinguserconsent.R
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

abstract class SelectableItemViewHolder<T : SelectableItem>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Stores the bound position in the item view tag and sets its click listener.
     *
     * @param onItemClickListener listener called when the item view is clicked
     */
    fun setClickListener(onItemClickListener: View.OnClickListener) {
        // The position is captured at bind time. If unavailable it is NO_POSITION (-1), which the
        // adapter's null-returning lookup turns into no callback.
        itemView.setTag(R.string.item_position, bindingAdapterPosition)
        InstrumentationCallbacks.setOnClickListenerCalled(itemView, onItemClickListener)
    }

    /**
     * @param item is item to be input to item view
     */
    abstract fun bind(item: T)

    /**
     * Allow clear existent views upon item recycle
     */
    abstract fun onViewRecycled()
}
