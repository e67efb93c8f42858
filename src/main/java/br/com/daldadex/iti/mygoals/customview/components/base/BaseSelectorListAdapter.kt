/*
 * Holds a growing list of selectable items and binds each one into a view holder inflated from a
 * single layout. Subclasses create the holder through newViewHolder. The unchecked casts in
 * onBindViewHolder rely on every holder having come from createItemViewHolder. When code changes
 * an item's checked state through setItemChecked, the adapter updates the item without calling the
 * listener. It then posts a REFRESH_CHECKED payload so that a bound holder refreshes only its
 * state instead of being fully rebound.
 */
package br.com.daldadex.iti.mygoals.customview.components.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mygoals.customview.components.selectorList.MyGoalsSelectorList

abstract class BaseSelectorListAdapter<T : MyGoalsSelectableItem, V : MyGoalsBaseSelectorItemViewHolder<T>>(@LayoutRes private val layoutId: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions are used directly as indexes into this list, so a position outside 0 until size
     * throws IndexOutOfBoundsException.
     */
    private val items: MutableList<T> = mutableListOf()

    /**
     * Until a listener is set, checked changes are recorded on the items but nobody is notified.
     */
    private var itemCheckedListener: MyGoalsSelectorList.OnItemCheckedChangeListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is safe only because holders come from createItemViewHolder, which returns V.
        @Suppress("UNCHECKED_CAST") bindItemViewHolder(holder as V, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        @Suppress("UNCHECKED_CAST") bindItemWithPayloads(holder as V, position, payloads)
    }

    override fun getItemCount(): Int = items.size

    open fun createItemViewHolder(parent: ViewGroup, viewType: Int): V {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return newViewHolder(view, viewType)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    open fun onCheckedChanged(position: Int, checked: Boolean, notify: Boolean = true) {
        items[position].setChecked(checked)
        if (notify) itemCheckedListener?.onItemChecked(position, checked)
    }

    open fun bindItemViewHolder(holder: V, position: Int) {
        holder.bindItem(position, items[position])
    }

    open fun bindItemWithPayloads(holder: V, position: Int, payloads: MutableList<Any>) {
        // A REFRESH_CHECKED payload wins even if other payloads are present, and an empty payload
        // list falls through to a full bindItem.
        if (payloads.contains(REFRESH_CHECKED)) {
            holder.refreshState()
        } else {
            holder.bindItem(position, items[position])
        }
    }

    fun addItems(newItems: Collection<T>) {
        val oldSize = items.size
        items.addAll(newItems)
        // For example, with 3 items and 2 new ones, positions 3 and 4 are reported, which is why
        // oldSize is read before addAll.
        notifyItemRangeInserted(oldSize, newItems.size)
    }

    fun setItemChecked(index: Int, checked: Boolean) {
        onCheckedChanged(index, checked, false)
        notifyItemChanged(index, REFRESH_CHECKED)
    }

    fun setCheckedChangeListener(listener: MyGoalsSelectorList.OnItemCheckedChangeListener) {
        itemCheckedListener = listener
    }

    fun clearFirstChecked(){
        // Only the first checked item is cleared, and the listener is not called; if no item is
        // checked the result is -1 and nothing happens.
        val firstChecked = items.indexOfFirst { it.isChecked() }
        if (firstChecked > -1){
            items[firstChecked].setChecked(false)
            notifyItemChanged(firstChecked, REFRESH_CHECKED)
        }
    }

    abstract fun newViewHolder(view: View, viewType: Int): V
}
