/*
 * Binds avatar data onto an avatar view that is already inflated. It picks a binder from the
 * data's concrete type, casts the view to the matching widget and copies style, image and
 * description onto it. If the view is not that widget type, the cast throws ClassCastException.
 * Data of any other type leaves the view as it was.
 */
package com.daldadex.ids.components.cardSelectorList.adapter

import android.view.View
import android.widget.ImageView
import com.daldadex.ids.components.IdsBrandAvatar
import com.daldadex.ids.components.IdsCardHolderAvatar
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.base.avatar.ListAvatarItem
import com.daldadex.ids.components.list.R
import com.daldadex.ids.components.selectorList.BrandAvatarData
import com.daldadex.ids.components.selectorList.CardHolderAvatarData
import com.daldadex.ids.components.selectorList.IAvatarData
import com.daldadex.ids.components.selectorList.IconAvatarData
import com.daldadex.ids.components.selectorList.LogoData

class CardSelectorListAvatarItemImpl : ListAvatarItem {
    /**
     * Runs as an extension, so `this` is the view being bound; UserAvatarData has no branch here.
     */
    override fun View.bindAvatar(avatarData: IAvatarData) {
        val avatar = this

        when (avatarData) {
            is CardHolderAvatarData -> bindCardHolderAvatar(avatar, avatarData)
            is IconAvatarData -> bindIconAvatar(avatar, avatarData)
            is LogoData -> bindLogoAvatar(avatar, avatarData)
            is BrandAvatarData -> bindBrandAvatar(avatar, avatarData)
        }
    }

    private fun bindCardHolderAvatar(avatar: View, it: CardHolderAvatarData) {
            (avatar as IdsCardHolderAvatar).apply {
                // The style is applied before type and background colour, so those values are set
                // after it.
                setIdsStyle(R.style.Ids_CardHolderAvatar_OnLight_Medium)
                setType(it.cardHolderType)
                setBackgroundColorProp(it.backgroundColor)

                // A null description keeps the view's existing one instead of clearing it.
                it.contentDescription?.let {
                    contentDescription = it
                }

            }
    }


    private fun bindIconAvatar(avatar: View, d: IconAvatarData) {
            (avatar as IdsIcon).apply {
                setIdsStyle(R.style.Ids_Icon_Default_Primary_Base_Large)
                icon = d.icon

                d.contentDescription?.let {
                    contentDescription = it
                }
            }
    }

    private fun bindLogoAvatar(avatar: View, d: LogoData) {
        (avatar as ImageView).apply {
            // The bitmap goes straight onto a plain ImageView with no style applied.
            setImageBitmap(d.bitmap)
            d.contentDescription?.let { contentDescription ->
                this.contentDescription = contentDescription
            }
        }
    }

    private fun bindBrandAvatar(avatar: View, d: BrandAvatarData) {
        (avatar as IdsBrandAvatar).apply {
            // Unlike the card holder and icon branches, no style is set; only the image and
            // optional description change.
            setImageBitmap(d.image)
            d.contentDescription?.let { contentDescription ->
                this.contentDescription = contentDescription
            }
        }
    }
}
