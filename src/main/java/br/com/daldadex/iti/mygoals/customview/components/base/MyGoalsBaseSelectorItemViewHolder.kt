/*
 * Base holder that binds one selectable item and can refresh just its checked state. It stores a
 * checked-change listener that subclasses read through the getter, and they decide when to call
 * it.
 */
package br.com.daldadex.iti.mygoals.customview.components.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class MyGoalsBaseSelectorItemViewHolder<T : MyGoalsSelectableItem>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var checkedChangeListener: OnCheckedChangeListener? = null

    fun getCheckedChangeListener(): OnCheckedChangeListener? = checkedChangeListener

    fun setCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener) {
        checkedChangeListener = onCheckedChangeListener
    }

    abstract fun setChecked(position:Int, checked: Boolean)

    abstract fun getLabel(): CharSequence

    abstract fun bindItem(position: Int, item: T)

    /**
     * The adapter calls this instead of bindItem when a REFRESH_CHECKED payload arrives.
     */
    abstract fun refreshState()

    interface OnCheckedChangeListener {
        fun onCheckedChanged(position: Int, checked: Boolean)
    }
}
