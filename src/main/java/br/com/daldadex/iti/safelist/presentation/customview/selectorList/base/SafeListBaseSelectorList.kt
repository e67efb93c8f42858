/*
 * RecyclerView base that adds items, checks rows and sets the listener by forwarding each call to
 * the adapter from getItemAdapter, so that adapter holds the items and their checked state.
 */
package br.com.daldadex.iti.safelist.presentation.customview.selectorList.base

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.safelist.presentation.customview.selectorList.SafeListSelectorList

abstract class SafeListBaseSelectorList<
        T : SafeListSelectableItem,
        V : SafeListBaseSelectorItemViewHolder<T>
        >(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : RecyclerView(context, attrs, defStyle), SafeListSelectableList<T> {

    abstract fun getItemAdapter(): SafeListBaseSelectorListAdapter<T, V>

    open fun addItem(item: T) {
        getItemAdapter().addItem(item)
    }

    /**
     * Goes through the adapter's setChecked, which updates the item without calling the
     * item-checked listener, so checks made from code are not reported back.
     */
    open fun setIsChecked(index: Int, isChecked: Boolean) {
        getItemAdapter().setChecked(index, isChecked)
    }

    open fun setOnItemCheckedChangeListener(listener: SafeListSelectorList.OnItemCheckedChangeListener) {
        getItemAdapter().setOnItemCheckedChangeListener(listener)
    }
}
