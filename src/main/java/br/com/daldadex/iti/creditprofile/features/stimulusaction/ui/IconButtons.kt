/*
 * Maps the icon names Gson reads from JSON to theme attribute IDs, letting parsed data select an
 * icon.
 */
package br.com.daldadex.iti.creditprofile.features.stimulusaction.ui

import br.com.daldadex.iti.creditprofile.R

import com.google.gson.annotations.SerializedName

enum class IconButtons (val attr: Int){
    @SerializedName(value = "ids_icon_user_base" )
    IDS_ICON_USER_BASE(R.attr.ids_icon_user_base),
    @SerializedName(value = "ids_icon_heart_base" )
    IDS_ICON_HEART_BASE(R.attr.ids_icon_heart_base),
    @SerializedName(value = "ids_icon_home_base" )
    IDS_ICON_HOME_BASE(R.attr.ids_icon_home_base)
}
