/*
 * Builds the invite-friends screen's ConfigMgmBO: the header and button titles come from string
 * resources, and three info rows come in a fixed order, each pairing a string with the icon the
 * current theme gives an attribute.
 */
package br.com.daldadex.iti.mgm.presentation.invitefriends.util

import android.content.Context
import br.com.daldadex.iti.mgm.R
import br.com.daldadex.iti.mgm.domain.invitefriends.entity.ConfigMgmBO
import br.com.daldadex.iti.mgm.domain.invitefriends.entity.SecundaryContentBO
import br.com.daldadex.iti.mgm.domain.invitefriends.entity.TitleMgmBO
import com.daldadex.ids.components.extension.iconFromAttr

/** Builds the invite-friends screen's content from the app's strings and the theme's icons. */
class HandleMgmCustomBO(private val context: Context) {

    /**
     * Strings and icons are resolved again on every call, so the result follows the context's
     * current locale and theme.
     */
    fun getCustomBO(): ConfigMgmBO = ConfigMgmBO(
        header = TitleMgmBO(context.getString(R.string.title_invite_friends_mgm)),
        infoList = listOf(
            info(R.string.info_invite_friends_mgm_first, R.attr.ids_icon_user_base),
            info(R.string.info_invite_friends_mgm_second, R.attr.ids_icon_information_base),
            info(R.string.info_invite_friends_mgm_third, R.attr.ids_icon_checkCircle_base)
        ),
        button = TitleMgmBO(context.getString(R.string.button_invite_friends_mgm))
    )

    /**
     * iconAttr is a theme attribute, not a drawable id; iconFromAttr turns it into the String that
     * SecundaryContentBO keeps as its icon.
     */
    private fun info(textRes: Int, iconAttr: Int) =
        SecundaryContentBO(context.getString(textRes), context.iconFromAttr(iconAttr))
}
