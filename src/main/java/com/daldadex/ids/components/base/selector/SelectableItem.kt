package com.daldadex.ids.components.base.selector

/**
 * Selectable item contract.
 */
interface SelectableItem {
    /**
     * Sets the selected state of the item.
     *
     * @param selected Checked status.
     */
    fun setSelected(selected: Boolean)

    /**
     * Retrieves the item selected state.
     *
     * @return True if item is active, false otherwise.
     */
    fun isSelected(): Boolean
}
