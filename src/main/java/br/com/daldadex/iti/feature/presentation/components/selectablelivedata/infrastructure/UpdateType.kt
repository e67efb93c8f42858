package br.com.daldadex.iti.feature.presentation.components.selectablelivedata.infrastructure

/**
 * Enum class to know what kind of update should occur
 *
 * UPDATE - Update all elements in adapter (use notifyDataSetChanged)
 * INSERT - Insert an item in a certain index (use notifyItemInserted)
 * REMOVE - Remove an item in a certain index (use notifyItemRemoved)
 * CHANGE - Replace an item in a certain index on adapter (use notifyItemChanged)
 * NOTHING- Do none of those actions above
 */
enum class UpdateType {
    UPDATE,
    INSERT,
    REMOVE,
    CHANGE,
    /**
     * A fresh ListHolder starts with this type, so handing it to an adapter sends no notification.
     */
    NOTHING
}
