/*
 * Defines the data for what leads a selector row. Each kind carries its own image, text, icon or
 * card values, plus an optional content description shared through IAvatarData, so code can read
 * the description without knowing the kind.
 */
package com.daldadex.ids.components.selectorList

import android.graphics.Bitmap
import androidx.annotation.ColorInt
import com.daldadex.ids.components.IdsCardHolderAvatar

/** What leads a selector row: an avatar, a brand, a card, an icon or a logo. */
interface IAvatarData {
    val contentDescription: String?
}

class UserAvatarData(
    val text: String? = null,
    val image: Bitmap? = null,
    override val contentDescription: String? = null,
) : IAvatarData

class BrandAvatarData(
    val image: Bitmap,
    override val contentDescription: String? = null,
) : IAvatarData

class CardHolderAvatarData(
    holderType: IdsCardHolderAvatar.CardHolderType,
    @ColorInt val backgroundColor: Int,
    override val contentDescription: String? = null,
) : IAvatarData {
    /**
     * Exposes the constructor's holderType under this name; backgroundColor is a packed color int.
     */
    val cardHolderType: IdsCardHolderAvatar.CardHolderType = holderType
}

class IconAvatarData(
    val icon: String,
    override val contentDescription: String? = null,
) : IAvatarData

class LogoData(
    val bitmap: Bitmap,
    override val contentDescription: String? = null,
) : IAvatarData
