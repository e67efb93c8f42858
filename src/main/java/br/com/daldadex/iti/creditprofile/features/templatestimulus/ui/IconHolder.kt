package br.com.daldadex.iti.creditprofile.features.templatestimulus.ui

import br.com.daldadex.iti.creditprofile.R
import com.google.gson.annotations.SerializedName

/** A section item's icon, by the token that the server sends: the theme attribute of its glyph. */
enum class IconHolder(val attr: Int) {
    @SerializedName("ids_icon_user_base")
    IDS_ICON_USER_BASE(R.attr.ids_icon_user_base),
    @SerializedName("ids_icon_heart_base")
    IDS_ICON_HEART_BASE(R.attr.ids_icon_heart_base),
    @SerializedName("ids_icon_home_base")
    IDS_ICON_HOME_BASE(R.attr.ids_icon_home_base)
}
