/*
 * Adapter for a selector list whose rows each carry a radio button. setSelectorType picks a holder
 * factory. buildViewHolder uses that factory to make a holder, creates and inserts the selector
 * view, lays it out and routes its check events back into onCheckedChanged. setSelectorType must
 * be called before any holder is built or any check event arrives, because both the factory and
 * the type are lateinit and reading them earlier throws. For RADIO, each check first clears the
 * current checked item and then lets the base adapter handle the new one.
 */
package br.com.daldadex.iti.safelist.presentation.customview.selectorList.adapter

import android.view.View
import android.view.ViewGroup
import br.com.daldadex.iti.safelist.presentation.customview.selectorList.SafeListSelectorList
import br.com.daldadex.iti.safelist.presentation.customview.selectorList.adapter.viewHolder.SafeListRadioViewHolder
import br.com.daldadex.iti.safelist.presentation.customview.selectorList.adapter.viewHolder.SafeListSelectorItemViewHolder
import br.com.daldadex.iti.safelist.presentation.customview.selectorList.base.SafeListBaseSelectorItemViewHolder
import br.com.daldadex.iti.safelist.presentation.customview.selectorList.base.SafeListBaseSelectorListAdapter
import com.daldadex.ids.components.list.R

class SafeListSelectorListAdapterSafeList :
    SafeListBaseSelectorListAdapter<SafeListSelectorList.SelectorItemDataSafeList, SafeListBaseSelectorItemViewHolder<SafeListSelectorList.SelectorItemDataSafeList>>(
        R.layout.item_selector
    ) {

    override fun newViewHolder(
        itemView: View,
        titleResId: Int
    ): SafeListBaseSelectorItemViewHolder<SafeListSelectorList.SelectorItemDataSafeList> {
        return buildViewHolder(itemView, titleResId)
    }

    /**
     * Order matters here: the selector must exist before it is added to the row, and it must be a
     * child before applyConstraints links it. itemView must be a ViewGroup, or the cast throws.
     */
    fun buildViewHolder(itemView: View, titleResId: Int): SafeListSelectorItemViewHolder {
        val viewHolder = viewHolderBuilder.create(itemView)
        viewHolder.createSelector()
        (itemView as ViewGroup).addView(viewHolder.selector)
        viewHolder.applyConstraints()
        viewHolder.attachOnCheckedChangeListener(
            object : SafeListBaseSelectorItemViewHolder.OnCheckedChangeListener {
                override fun onCheckedChanged(position: Int, isChecked: Boolean) {
                    // Holder events always pass true as the third argument of the three-argument
                    // onCheckedChanged below.
                    onCheckedChanged(position, isChecked, true)
                }
            })
        return viewHolder
    }

    private lateinit var viewHolderBuilder: SelectorItemViewHolderBuilder

    private lateinit var selectorType: SafeListSelectorList.SelectorType

    fun setSelectorType(selectorType: SafeListSelectorList.SelectorType) {
        this.selectorType = selectorType
        // The when is used as a value, so a new SelectorType needs its own branch here before this
        // compiles.
        viewHolderBuilder = when (selectorType) {
            SafeListSelectorList.SelectorType.RADIO -> SelectorItemViewHolderBuilder { SafeListRadioViewHolder(it) }
        }
    }

    override fun onCheckedChanged(
        pos: Int,
        checked: Boolean,
        disableOnCheckedChangeListener: Boolean
    ) {
        // Radio selection is exclusive: drop the previous choice first
        if (selectorType == SafeListSelectorList.SelectorType.RADIO) {
            clearCheckedItem()
        }
        super.onCheckedChanged(pos, checked, disableOnCheckedChangeListener)
    }

    fun interface SelectorItemViewHolderBuilder {
        fun create(item: View): SafeListSelectorItemViewHolder
    }
}
