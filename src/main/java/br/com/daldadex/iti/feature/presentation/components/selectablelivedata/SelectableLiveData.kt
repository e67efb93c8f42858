package br.com.daldadex.iti.feature.presentation.components.selectablelivedata

import android.os.Looper
import androidx.lifecycle.LiveData
import br.com.daldadex.iti.feature.presentation.components.selectablelivedata.infrastructure.ListHolder
import br.com.daldadex.iti.feature.presentation.components.selectablelivedata.infrastructure.SelectableItem

/**
 * Each edit mutates the one ListHolder and sets it again, so observers always get the same
 * instance, carrying only the type and index of the last edit.
 */
class SelectableLiveData<T : SelectableItem> : LiveData<ListHolder<T>>(
    ListHolder()
) {
    /**
     * Submit a full list of data.
     *
     * @param newList List of data do display on screen
     */
    fun submitList(newList: List<T>) {
        val holder = value ?: return // value is always filled with an ListHolder Instance
        // The adapter ignores this for UPDATE. For example, [a, active b, c] stores 1, and a list
        // with no active item stores -1.
        holder.indexChanged = newList.indexOfFirst(SelectableItem::isActive)
        holder.updateList(newList.toMutableList())
        // Set directly on the main thread, posted otherwise, so this may be called off the main
        // thread. Posted values reach observers later on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            value = holder
        } else {
            postValue(holder)
        }
    }

    /**
     * Add a new item to the list.
     *
     * @param item New item to be added
     */
    fun addItem(item: T, position: Int = value?.size ?: 0) {
        val holder = value ?: return
        holder.addItemAt(position, item)
        // Setting the same instance again still notifies observers, because LiveData tracks a
        // version, not object identity.
        value = holder
    }

    /**
     * Remove an item from the list.
     *
     * @param position Item position to be removed
     */
    fun removeItem(position: Int) {
        val holder = value ?: return
        holder.removeItemAt(position)
        value = holder
    }

    /**
     * Replace an item in list.
     * If the list does not have the position. A exception will be thrown
     *
     * @param position Position in list to be replaced
     */
    fun setItem(position: Int, item: T) {
        val holder = value ?: return
        holder.setItemAt(position, item)
        value = holder
    }

    /**
     * Switch the isActive value of the item
     *
     * @param item Item to be updated
     */
    fun singleSelection(item: T, toggle: Boolean = true) {
        val holder = value ?: return
        val list = holder.data
        val indexActive = list.indexOfFirst(SelectableItem::isActive)
        // indexOf matches by equals, so the first equal entry is the one updated.
        val indexItem = list.indexOf(item)

        when {
            indexActive < 0 -> {
                // There is no active item. Then set the item as active
                item.isActive = true
                setItem(indexItem, item)
            }
            // With toggle false, an already active item falls through to the else branch and ends
            // up active again.
            indexActive == indexItem && indexItem > -1 && toggle -> {
                // Edge case where the item is active and should "un-active"
                item.isActive = false
                setItem(indexItem, item)
            }
            else -> {
                // Any other case should do swap(ish) so the first active will become inactive and the selected
                // item become active

                // Set first active as inactive
                val lastActive = list[indexActive]
                // Two separate setItem calls each dispatch their own CHANGE. The holder keeps only
                // one index, so merging them would refresh one row only.
                lastActive.isActive = false
                setItem(indexActive, lastActive)

                // Set selected item as active
                item.isActive = true
                setItem(indexItem, item)
            }
        }
    }

    /**
     * Switch the isActive value of the item
     *
     * @param item Item to be updated
     */
    fun multipleSelection(item: T) {
        val holder = value ?: return
        val list = holder.data
        val indexItem = list.indexOf(item)

        if (indexItem > -1) {
            item.isActive = !item.isActive
            setItem(indexItem, item)
        }
    }

    /**
     * Erase all active setups
     */
    fun clearSelection() {
        val holder = value ?: return // value is always filled with an ListHolder Instance
        val list = holder.data
        // Each row gets its own CHANGE dispatch, and an empty list dispatches nothing.
        list.forEachIndexed { index, item ->
            item.isActive = false
            setItem(index, item)
        }
    }

    /**
     * Return a List of active items
     *
     * @return List off all active itens
     */
    fun getSelectionList(): List<T> {
        val holder = value ?: return emptyList()
        return holder.data.filter { it.isActive }
    }
}
