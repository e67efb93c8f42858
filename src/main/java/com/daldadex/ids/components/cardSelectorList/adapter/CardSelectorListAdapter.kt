/*
 * Turns card selector items into list rows. Each item's avatar data type picks a layout resource
 * that also serves as the view type, and buildViewHolder inflates that layout into the row's stub.
 * refreshLoadingCells fills an empty list with labelled placeholders while loading and removes
 * them afterwards. Check changes pass through selectFirstMatching before the base adapter handles
 * them.
 */
package com.daldadex.ids.components.cardSelectorList.adapter

import android.view.View
import com.daldadex.ids.components.base.selector.BaseSelectorItemViewHolder
import com.daldadex.ids.components.base.selector.BaseSelectorListAdapter
import com.daldadex.ids.components.cardSelectorList.IdsCardSelectorList
import com.daldadex.ids.components.cardSelectorList.adapter.viewHolder.CardSelectorListViewHolder
import com.daldadex.ids.components.list.R
import com.daldadex.ids.components.selectorList.BrandAvatarData
import com.daldadex.ids.components.selectorList.CardHolderAvatarData
import com.daldadex.ids.components.selectorList.IconAvatarData
import com.daldadex.ids.components.selectorList.LogoData
import com.daldadex.ids.components.selectorList.UserAvatarData

/**
 * Marks placeholder items; any item with this label, including a real one, is removed by
 * refreshLoadingCells.
 */
private const val CARD_LOADING_CELL_LABEL = "CARD_LOADING_CELL_LABEL"

internal class CardSelectorListAdapter : BaseSelectorListAdapter<IdsCardSelectorList.CardSelectorItemData, BaseSelectorItemViewHolder<IdsCardSelectorList.CardSelectorItemData>>(R.layout.card_item_selector) {

    /**
     * Read only when a view holder is built, so a change reaches only holders created afterwards.
     */
    var selectionEnabled: Boolean = false

    override fun createViewHolder(itemView: View, itemType: Int): BaseSelectorItemViewHolder<IdsCardSelectorList.CardSelectorItemData> =
        buildViewHolder(itemView, itemType) as BaseSelectorItemViewHolder<IdsCardSelectorList.CardSelectorItemData>

    /**
     * Placeholders are added only when loading starts on an empty list: isLoading true, no items
     * and loadingItemsQage 3 give three entries of one shared instance. Any non-empty list, even
     * while still loading, loses its placeholders. Every remaining item's selected state then
     * becomes isLoading.
     */
    fun refreshLoadingCells(isLoading: Boolean, loadingItemsQage: Int) {
        when {
            isLoading && items.isEmpty() -> {
                val loadingItem = IdsCardSelectorList.CardSelectorItemData(isSelected = false, label = CARD_LOADING_CELL_LABEL)
                items.addAll(List(loadingItemsQage) { loadingItem })
            }
            items.isNotEmpty() -> {
                // filter builds a separate list, so removeItem can change items during this loop.
                items.filter { it.label == CARD_LOADING_CELL_LABEL }.forEach {
                    removeItem(it)
                }
            }
        }

        items.forEach { it.setSelected(isLoading) }
        notifyItemRangeChanged(0, items.size)
    }

    /**
     * An unmatched or null avatar gives -1, which buildViewHolder reads as nothing to inflate.
     */
    override fun getItemViewType(position: Int): Int = when (items[position].avatarData) {
        is UserAvatarData -> R.layout.avatar_user
        is BrandAvatarData -> R.layout.avatar_brand
        is CardHolderAvatarData -> R.layout.avatar_card_holder
        is IconAvatarData -> R.layout.avatar_icon
        is LogoData -> R.layout.avatar_logo
        else -> -1
    }

    /**
     * Inflates the avatar layout given by [itemType] into the holder's stub, unless it is -1.
     */
    fun buildViewHolder(itemView: View, itemType: Int): CardSelectorListViewHolder {
        val viewHolder = CardSelectorListViewHolder(itemView)

        if (itemType != -1) {
            viewHolder.stub.layoutResource = itemType
            viewHolder.stub.inflate()
        }

        viewHolder.setSelectionEnabled(selectionEnabled)

        // Sends check changes to this adapter's override below, not straight to the base class.
        viewHolder.setCheckedChangeListener(::onCheckedChanged)
        return viewHolder
    }

    /**
     * selectFirstMatching runs first, so the base handling sees the selection state it leaves.
     */
    override fun onCheckedChanged(position: Int, isChecked: Boolean, addToCheckedItemList: Boolean) {
        selectFirstMatching()

        super.onCheckedChanged(position, isChecked, addToCheckedItemList)
    }
}
