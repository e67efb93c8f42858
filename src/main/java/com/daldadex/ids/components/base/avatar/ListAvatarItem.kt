package com.daldadex.ids.components.base.avatar

import android.view.View
import com.daldadex.ids.components.selectorList.IAvatarData

/** Binds an avatar's data into its view. */
interface ListAvatarItem {
    fun View.bindAvatar(avatarData: IAvatarData)
}
