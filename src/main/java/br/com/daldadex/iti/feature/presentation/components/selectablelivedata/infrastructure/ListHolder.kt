/*
 * Keeps a mutable list together with the kind and position of its latest change. Each mutator
 * edits the list, then records an UpdateType, and all but updateList also record the affected
 * index.
 */
package br.com.daldadex.iti.feature.presentation.components.selectablelivedata.infrastructure

data class ListHolder<T>(
    internal var data: MutableList<T> = mutableListOf()
) {
    internal var indexChanged: Int = -1
    internal var updateType: UpdateType = UpdateType.NOTHING

    val size get() = data.size

    fun updateList(newData: MutableList<T>) {
        this.data = newData
        updateType = UpdateType.UPDATE
    }

    fun addItemAt(position: Int, item: T) {
        data.add(position, item)
        indexChanged = position
        updateType = UpdateType.INSERT
    }

    fun removeItemAt(position: Int) {
        data.removeAt(position)
        indexChanged = position
        updateType = UpdateType.REMOVE
    }

    fun setItemAt(position: Int, item: T) {
        data[position] = item
        indexChanged = position
        updateType = UpdateType.CHANGE
    }

    /**
     * Returns null for an index outside the list instead of throwing.
     */
    fun get(position: Int) = if (position in data.indices) data[position] else null

    fun isNotEmpty() = size > 0
}
