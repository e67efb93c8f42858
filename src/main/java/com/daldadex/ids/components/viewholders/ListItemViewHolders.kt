/*
 * View holders for list rows, chosen by the row's leading element: none, an icon, a brand avatar
 * or a card holder avatar. Each bind method first runs the base bind with the item. It then finds
 * the leading view by its id in the row and hands that view to the item.
 */
package com.daldadex.ids.components.viewholders

import android.view.View
import com.daldadex.ids.components.IdsBrandAvatar
import com.daldadex.ids.components.IdsCardHolderAvatar
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.ids_simple_list.R
import com.daldadex.ids.components.model.BrandAvatar
import com.daldadex.ids.components.model.CardHolder
import com.daldadex.ids.components.model.Icon
import com.daldadex.ids.components.model.None

/** Row with no leading element. */
class BaseViewHolder(view: View) : IdsBaseViewHolder<None>(view)

class IconViewHolder(view: View) : IdsBaseViewHolder<Icon>(view) {
    fun bindIcon(item: Icon) {
        bind(item)
        // The view is looked up on every bind rather than cached.
        val icon = itemView.findViewById<IdsIcon>(R.id.ids_slc_icon)
        // The icon is set from the item before the item's own onBinding callback runs, so that
        // callback sees, and can change, the icon already set.
        icon.setIcon(item.icon)
        item.onBinding(icon)
    }
}

class BrandAvatarViewHolder(view: View) : IdsBaseViewHolder<BrandAvatar>(view) {
    fun bindBrandAvatar(avatar: BrandAvatar) {
        bind(avatar)
        // The brand avatar view is found afresh on each bind and passed straight to the item.
        avatar.onBind(itemView.findViewById<IdsBrandAvatar>(R.id.ids_slc_brand_avatar))
    }
}

class CardHolderAvatarViewHolder(view: View) : IdsBaseViewHolder<CardHolder>(view) {
    fun bindCardHolder(item: CardHolder) {
        bind(item)
        item.onBind(itemView.findViewById<IdsCardHolderAvatar>(R.id.ids_slc_card_holder_avatar))
    }
}
