package com.daldadex.ids.components.base.selector

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 *
 * Abstract base class to be used by extensions of [BaseSelectorListAdapter].
 *
 * Use this ViewHolder to implement common behavior, like binding widgets or handling user
 * interaction.
 *
 * @see BaseSelectorListAdapter
 */
abstract class BaseSelectorItemViewHolder<T : SelectableItem>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private var checkedChangeListener: OnCheckedChangeListener? = null

    fun getCheckedChangeListener(): OnCheckedChangeListener? = checkedChangeListener

    /**
     * Internal listener that implementing classes should be use to communicate user/interaction
     * with the parent classes
     */
    fun interface OnCheckedChangeListener {
        /**
         * Method that implementing classes should call on every user interaction
         *
         * @param position position of the item
         * @param isChecked boolean told if the item is checked
         */
        fun onCheckedChanged(position: Int, isChecked: Boolean)
    }

    fun setCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener) {
        checkedChangeListener = onCheckedChangeListener
    }

    /** Abstract method that should return the current label */
    abstract fun getLabel(): CharSequence

    /**
     * Method that should reset the view
     */
    abstract fun reset()

    /**
     * Abstract method that should bind the current position and item data to the view holder view
     */
    abstract fun bindItem(position: Int, item: T)

    /**
     * Abstract method that is called when the user selects an item and interacts with the view
     */
    abstract fun setItemChecked(position: Int, isChecked: Boolean)
}
