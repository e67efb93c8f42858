/*
 * Binds a user-avatar row: runs the shared base binding, then hands the avatar view to the item's
 * own onBind callback. When the item has a photo, it then applies the small photo style.
 */
package com.daldadex.ids.components.viewholders

import android.view.View
import com.daldadex.ids.components.IdsUserAvatar
import com.daldadex.ids.components.ids_simple_list.R
import com.daldadex.ids.components.model.UserAvatar

class UserAvatarViewHolder(view: View) : IdsBaseViewHolder<UserAvatar>(view) {

    fun bindAvatar(dataItem: UserAvatar) {
        // Looked up on every call, unlike the base class's cached views.
        val avatar: IdsUserAvatar = itemView.findViewById(R.id.ids_user_avatar)
        bind(dataItem)
        dataItem.onBind.invoke(avatar)
        if (dataItem.hasPhoto) {
            avatar.setIdsStyle(R.style.Ids_UserAvatar_Photo_Default_Small)
        }
    }
}
