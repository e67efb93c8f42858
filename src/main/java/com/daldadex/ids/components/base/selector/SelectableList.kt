package com.daldadex.ids.components.base.selector

/**
 * Selectable list contract.
 *
 * @param T [SelectableItem] implementation.
 */
@Suppress("UNUSED")
interface SelectableList<T : SelectableItem>
