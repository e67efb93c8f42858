package br.com.daldadex.iti.feature.presentation.components.selectablelivedata.infrastructure

/**
 * SelectableLiveData flips this flag on the shared item instances, not on copies.
 */
interface SelectableItem {
    /**
     * Controls the item selection inside the list.
     * @return If item is active or not
     */
    var isActive: Boolean
}
