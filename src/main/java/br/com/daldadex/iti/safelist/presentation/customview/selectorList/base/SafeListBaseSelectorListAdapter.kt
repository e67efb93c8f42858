/*
 * Holds the selectable items and their checked state, inflates one layout per row and leaves
 * holder creation to subclasses. setChecked updates an item without telling the listener and asks
 * for a payload rebind. onCheckedChanged with notify true also tells the registered listener.
 */
package br.com.daldadex.iti.safelist.presentation.customview.selectorList.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.safelist.presentation.customview.selectorList.SafeListSelectorList

abstract class SafeListBaseSelectorListAdapter<
        T : SafeListSelectableItem,
        V : SafeListBaseSelectorItemViewHolder<T>
        >(
    @LayoutRes private val layoutId: Int
) : RecyclerView.Adapter<V>() {

    private val items: MutableList<T> = mutableListOf()
    private var onItemCheckedChangeListener: SafeListSelectorList.OnItemCheckedChangeListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): V {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(layoutId, parent, false)
        return newViewHolder(view, viewType)
    }

    override fun onBindViewHolder(holder: V, position: Int) {
        val item = items[position]
        holder.bind(position, item)
    }

    override fun onBindViewHolder(holder: V, position: Int, payloads: List<Any>) {
        // An update carrying the checked-state payload only resets the holder's state. Any other
        // payload, or none, falls back to a full bind.
        if (payloads.contains(PAYLOAD_CHECKED_CHANGED)) {
            holder.resetState()
        } else {
            holder.bind(position, items[position])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun addItem(item: T) {
        items += item
        // After appending, lastIndex is the new row: with two items, adding a third notifies an
        // insertion at index 2.
        notifyItemInserted(items.lastIndex)
    }

    fun setChecked(position: Int, isChecked: Boolean) {
        // notify is false, so the listener is not called, and a position outside items throws
        // before any rebind is requested.
        onCheckedChanged(position, isChecked, false)
        notifyItemChanged(position, PAYLOAD_CHECKED_CHANGED)
    }

    fun setOnItemCheckedChangeListener(listener: SafeListSelectorList.OnItemCheckedChangeListener) {
        onItemCheckedChangeListener = listener
    }

    fun clearCheckedItem() {
        // Only the first checked item is cleared, and the listener is not told. A result of -1
        // means no item is checked.
        val position = items.indexOfFirst { it.isChecked }
        if (position > -1) {
            items[position].isChecked = false
            notifyItemChanged(position, PAYLOAD_CHECKED_CHANGED)
        }
    }

    open fun onCheckedChanged(position: Int, isChecked: Boolean, notify: Boolean = true) {
        items[position].isChecked = isChecked
        if (notify) {
            onItemCheckedChangeListener?.onItemChecked(
                position,
                isChecked
            )
        }
    }

    abstract fun newViewHolder(view: View, viewType: Int): V

    companion object {
        // Payload telling a bound holder that only its checked state changed
        private const val PAYLOAD_CHECKED_CHANGED = 356
    }
}
