/*
 * Implements the SelectableList operations on a RecyclerView by forwarding each call to the
 * adapter that subclasses return from getSelectorAdapter, so items, checked state and the
 * item-checked listener are all held by that adapter.
 */
package com.daldadex.ids.components.base.selector

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.ids.components.selectorList.IdsSelectorList

/**
 * Abstract base class to be used by custom selector widgets.
 */
abstract class BaseSelectorList<T : SelectableItem, V : BaseSelectorItemViewHolder<T>> :
    RecyclerView, SelectableList<T> {

    /**
     * Only this three-argument constructor is declared, so subclasses must pass a context,
     * attributes and a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getItem(position: Int): T = getSelectorAdapter().getItem(position)

    override fun addItem(item: T) = getSelectorAdapter().addItem(item)

    /**
     * Forwards to the adapter's addItems; clearItems is not called here first.
     */
    override fun setItems(items: Collection<T>) = getSelectorAdapter().addItems(items)

    override fun clearItems() = getSelectorAdapter().clearItems()

    override fun setIsChecked(index: Int, isChecked: Boolean) =
        getSelectorAdapter().setItemChecked(index, isChecked)

    override fun setOnItemCheckedChangeListener(
        listener: IdsSelectorList.OnItemCheckedChangeListener
    ) = getSelectorAdapter().setOnItemCheckedChangeListener(listener)

    /**
     * Abstract method that should return the current [BaseSelectorListAdapter] for this
     * class
     */
    abstract fun getSelectorAdapter(): BaseSelectorListAdapter<T, V>
}
