/*
 * A RecyclerView base that forwards adding items, setting checked state and registering a listener
 * to the adapter returned by getSelectorAdapter.
 */
package br.com.daldadex.iti.mygoals.customview.components.base

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mygoals.customview.components.selectorList.MyGoalsSelectorList

abstract class MyGoalsBaseSelectorList<T : MyGoalsSelectableItem, V : MyGoalsBaseSelectorItemViewHolder<T>> constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : RecyclerView(context, attrs, defStyleAttr), MyGoalsSelectableList<T> {

    open fun addItems(newItems: Collection<T>) {
        getSelectorAdapter().addItems(newItems)
    }

    /**
     * Goes through setItemChecked, so the item-checked listener is not called for this change.
     */
    open fun setIsChecked(index: Int, checked: Boolean) {
        getSelectorAdapter().setItemChecked(index, checked)
    }

    open fun setOnItemCheckedChangeListener(listener: MyGoalsSelectorList.OnItemCheckedChangeListener) {
        getSelectorAdapter().setCheckedChangeListener(listener)
    }

    /**
     * Every forwarding call reads this, so changes show only if it returns the adapter attached to
     * this list.
     */
    abstract fun getSelectorAdapter(): BaseSelectorListAdapter<T, V>
}
