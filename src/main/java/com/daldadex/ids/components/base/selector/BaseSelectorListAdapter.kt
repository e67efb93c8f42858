package com.daldadex.ids.components.base.selector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.ids.components.selectorList.IdsSelectorList

/**
 * Payload unchecked message.
 */
private const val PAYLOAD_LIST_VIEW_ITEM_UNCHECKED = 356

/**
 * Payload sent when the first selected item is selected again.
 */
private const val PAYLOAD_LIST_VIEW_ITEM_VALIDATE_CLICK = 14243

/**
 * Adapter base for list with single checkable items
 *
 * @param T [SelectableItem] concrete  type.
 * @param V Concrete [BaseSelectorItemViewHolder] bound type.
 * @param itemLayoutId Item layout to be used.
 */
abstract class BaseSelectorListAdapter<T : SelectableItem, V : BaseSelectorItemViewHolder<T>>(
    private val itemLayoutId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Listener to be notified when an item is checked or unchecked.
     */
    private var checkedChangeListener: IdsSelectorList.OnItemCheckedChangeListener? = null

    /**
     * Items held by the adapter.
     */
    protected val items: MutableList<T> = mutableListOf()

    /**
     * Retrieves items from the adapter.
     *
     * @return Items from the adapter.
     */
    @JvmName("getItemList")
    fun getItems(): List<T> =
        this.items

    /**
     * Retrieves an individual item from the list.
     *
     * @param position Item position.
     *
     * @return Item at position.
     */
    fun getItem(position: Int): T =
        items[position]

    /**
     * Adds an item to the adapter.
     *
     * @param item Item to be added to the adapter.
     */
    fun addItem(item: T) {
        items += item
        notifyItemInserted(items.lastIndex)
    }

    /**
     * Removes an item from the adapter.
     *
     * @param item Item to be removed from the adapter.
     */
    fun removeItem(item: T) {
        val index: Int = items.indexOf(item)
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * Adds a collections of items to the adapter.
     *
     * @param items Items to add to the adapter.
     */
    fun addItems(items: Collection<T>) {
        val previousSize: Int = this.items.size
        this.items.addAll(items)

        notifyItemRangeInserted(
            previousSize,
            items.size
        )
    }

    /**
     * Removes all items from the adapter.
     */
    fun clearItems() {
        notifyItemRangeRemoved(0, items.size)
        items.clear()
    }

    /**
     * Checks an item in the list
     *
     * @param position Item position on the list.
     * @param checked Checks witch status the item shall be.
     */
    fun setItemChecked(position: Int, checked: Boolean) {
        onCheckedChanged(position, checked, false)
        notifyItemChanged(position, PAYLOAD_LIST_VIEW_ITEM_UNCHECKED)
    }

    /**
     * Set item checked and notify
     *
     * @param position position of [SelectableItem] in the list
     * @param checked true or false
     * @param notifyListener if true notify [IdsSelectorList.OnItemCheckedChangeListener]. Default true.
     */
    open fun onCheckedChanged(position: Int, checked: Boolean, notifyListener: Boolean = true) {
        getItem(position).setSelected(checked)
        if (notifyListener) {
            checkedChangeListener?.onItemCheckedChanged(position, checked)
        }
    }

    /**
     * Sets a [IdsSelectorList.OnItemCheckedChangeListener]
     *
     * @param listener Listener to set.
     */
    fun setOnItemCheckedChangeListener(listener: IdsSelectorList.OnItemCheckedChangeListener) {
        checkedChangeListener = listener
    }

    /**
     * Selects again the first selected item and notifies its change.
     */
    fun selectFirstMatching() {
        val firstCheckedItemIndex: Int = this.items.indexOfFirst { it.isSelected() }

        // Only selects items that are already selected and acts as a delegating call for the
        // provided implementation to determine what to do when an item was selected.
        if (firstCheckedItemIndex > -1) {
            this.items[firstCheckedItemIndex].setSelected(true)
            this.notifyItemChanged(
                    firstCheckedItemIndex,
                    PAYLOAD_LIST_VIEW_ITEM_VALIDATE_CLICK
            )
        }
    }

    /*
    Override methods
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return this.inflateViewHolder(parent, viewType)
    }

    /**
     * inflate the ViewHolder
     *
     * @param parent the ViewGroup Parent
     * @param viewType the Type or ID of View
     *
     * @return a BaseSelectionViewHolder with T data
     */
    open fun inflateViewHolder(parent: ViewGroup, viewType: Int): V {
        // Inflates view to be used as view holder.
        val itemView: View = LayoutInflater.from(parent.context).inflate(
                itemLayoutId,
                parent,
                false
        )

        // Instantiates the view holder.
        return createViewHolder(itemView, viewType)
    }

    /**
     * Creates a view holder
     *
     * @param itemView The [View] to bind data.
     * @param viewType Item view type.
     *
     * @return [BaseSelectorItemViewHolder] implementation.
     */
    abstract fun createViewHolder(itemView: View, viewType: Int): V

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        this.bindViewHolder(
                holder as V,
                position
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Hand over to payloads method.
        this.bindViewHolderWithPayloads(
                holder as V,
                position,
                payloads
        )
    }

    /**
     * Binds data to item view.
     *
     * @param holder ViewHolder that will hold data.
     * @param position Index of the underlying data entry.
     */
    open fun bindViewHolder(holder: V, position: Int) {
        // Binds the item at the given position to the holder.
        holder.bindItem(
                position,
                items[position]
        )
    }

    /**
     * Binds data to item view by properly handling payloads.
     *
     * @param holder ViewHolder to be bonded with.
     * @param position Position for the underlying data.
     * @param payloads Payloads to be checked.
     */
    open fun bindViewHolderWithPayloads(
        holder: V,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when {
            // Checks if item must be unchecked and uncheck it.
            PAYLOAD_LIST_VIEW_ITEM_UNCHECKED in payloads -> holder.reset()
            // Carry on with normal operation.
            else -> holder.bindItem(
                    position,
                    items[position]
            )
        }
    }

    override fun getItemCount(): Int =
        items.size
}
