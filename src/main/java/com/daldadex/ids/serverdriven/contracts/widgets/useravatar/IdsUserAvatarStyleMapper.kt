/*
 * Turns an avatar's type, contrast and size into a style name and resolves that name to a style
 * resource id.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.useravatar

import android.content.Context
import com.daldadex.ids.components.userAvatar.R
import com.daldadex.ids.serverdriven.contracts.widgets.style.DataStyleMapper
import com.daldadex.ids.serverdriven.extensions.getStyleIdByName

internal class IdsUserAvatarStyleMapper(private val context: Context) : DataStyleMapper<UserAvatarStyleData> {

    override fun mapDataToStyleId(data: UserAvatarStyleData): Int {
        // The parts go in the order type, contrast, size, and a null size or contrast appears as
        // the literal text null.
        val styleName = """
                Ids.UserAvatar
                ${data.type?.namePattern}${data.contrast}${data.size}"""

        return context.getStyleIdByName(styleName, R.style.Ids_UserAvatar_Photo_Default_Medium)
    }
}
