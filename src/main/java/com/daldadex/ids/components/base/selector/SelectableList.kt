/*
 * Defines what a list of selectable items must offer: access by position, adding or clearing
 * items, setting an item's checked state, and registering a check-change listener.
 */
package com.daldadex.ids.components.base.selector

import com.daldadex.ids.components.selectorList.IdsSelectorList

/**
 * Selectable list contract.
 *
 * @param T [SelectableItem] implementation.
 */
interface SelectableList<T : SelectableItem> {
    fun getItem(position: Int): T
    fun addItem(item: T)
    fun setItems(items: Collection<T>)
    fun clearItems()
    fun setIsChecked(index: Int, isChecked: Boolean)
    fun setOnItemCheckedChangeListener(listener: IdsSelectorList.OnItemCheckedChangeListener)
}
