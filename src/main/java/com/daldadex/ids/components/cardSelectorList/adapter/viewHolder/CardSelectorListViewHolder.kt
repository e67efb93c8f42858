package com.daldadex.ids.components.cardSelectorList.adapter.viewHolder

import android.view.View
import android.view.ViewStub
import com.daldadex.ids.components.IdsInformativeTag
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.base.selector.BaseSelectorItemViewHolder
import com.daldadex.ids.components.cardSelectorList.IdsCardSelectorList
import com.daldadex.ids.components.cardSelectorList.adapter.CardSelectorListAvatarItemImpl
import com.daldadex.ids.components.list.R
import com.daldadex.ids.components.radioButton.IdsRadioButton

/** One card of the card selector list; its avatar is inflated into [stub] by the adapter. */
internal class CardSelectorListViewHolder(itemView: View) :
    BaseSelectorItemViewHolder<IdsCardSelectorList.CardSelectorItemData>(itemView) {

    val stub: ViewStub = itemView.findViewById(R.id.card_item_selector_avatar)
    private val title: IdsText = itemView.findViewById(R.id.card_item_selector_title)
    private val description: IdsText = itemView.findViewById(R.id.card_item_selector_description)
    private val secondaryTitle: IdsText = itemView.findViewById(R.id.card_item_selector_secondary_title)
    private val tag: IdsInformativeTag = itemView.findViewById(R.id.card_item_selector_tag)
    private val radio: IdsRadioButton = itemView.findViewById(R.id.card_item_selector_radio)
    private val avatarBinder = CardSelectorListAvatarItemImpl()
    private var selectionEnabled = false

    fun setSelectionEnabled(enabled: Boolean) {
        selectionEnabled = enabled
        radio.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun getLabel(): CharSequence = title.text

    override fun reset() {
        radio.isChecked = false
    }

    override fun bindItem(position: Int, item: IdsCardSelectorList.CardSelectorItemData) {
        title.text = item.title
        bindOptional(description, item.description)
        bindOptional(secondaryTitle, item.secondaryTitle)
        tag.text = item.tagText
        tag.updateVisibility()
        radio.isChecked = item.isSelected()
        itemView.isEnabled = item.enabled
        item.avatarData?.let { data ->
            itemView.findViewById<View>(R.id.card_item_selector_avatar_view)?.let { with(avatarBinder) { it.bindAvatar(data) } }
        }
        itemView.setOnClickListener {
            if (selectionEnabled && item.enabled) getCheckedChangeListener()?.onCheckedChanged(bindingAdapterPosition, true)
        }
    }

    override fun setItemChecked(position: Int, isChecked: Boolean) {
        radio.isChecked = isChecked
    }

    private fun bindOptional(view: IdsText, value: String?) {
        view.text = value
        view.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
