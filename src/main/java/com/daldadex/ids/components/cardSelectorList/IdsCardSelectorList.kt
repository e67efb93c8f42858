package com.daldadex.ids.components.cardSelectorList

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.daldadex.ids.components.base.selector.BaseSelectorItemViewHolder
import com.daldadex.ids.components.base.selector.BaseSelectorList
import com.daldadex.ids.components.base.selector.BaseSelectorListAdapter
import com.daldadex.ids.components.base.selector.SelectableItem
import com.daldadex.ids.components.cardSelectorList.adapter.CardSelectorListAdapter
import com.daldadex.ids.components.selectorList.IAvatarData

/**
 * A list of selectable cards (payment methods, for example), each led by an avatar. While loading
 * it shows placeholder cards.
 */
class IdsCardSelectorList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseSelectorList<IdsCardSelectorList.CardSelectorItemData, BaseSelectorItemViewHolder<IdsCardSelectorList.CardSelectorItemData>>(
    context,
    attrs,
    defStyleAttr,
) {
    class CardSelectorItemData(
        isSelected: Boolean = false,
        val title: String = "",
        val description: String? = null,
        val secondaryTitle: String? = null,
        val tagText: String? = null,
        avatar: IAvatarData? = null,
        val enabled: Boolean = true,
        val label: String = title,
    ) : SelectableItem {
        private var selected = isSelected
        val avatarData: IAvatarData? = avatar

        override fun setSelected(selected: Boolean) {
            this.selected = selected
        }

        override fun isSelected(): Boolean = selected
    }

    private val cardAdapter = CardSelectorListAdapter()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = cardAdapter
    }

    /** Rows can be selected only when enabled. */
    fun setSelectionEnabled(enabled: Boolean) {
        cardAdapter.selectionEnabled = enabled
    }

    fun setLoading(isLoading: Boolean, loadingItemsQuantity: Int = 2) =
        cardAdapter.refreshLoadingCells(isLoading, loadingItemsQuantity)

    override fun getSelectorAdapter(): BaseSelectorListAdapter<CardSelectorItemData, BaseSelectorItemViewHolder<CardSelectorItemData>> =
        cardAdapter
}
