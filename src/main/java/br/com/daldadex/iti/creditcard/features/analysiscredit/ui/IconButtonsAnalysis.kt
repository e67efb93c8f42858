package br.com.daldadex.iti.creditcard.features.analysiscredit.ui

import br.com.daldadex.iti.creditcard.R
import com.google.gson.annotations.SerializedName

/**
 * The IDS icon a button of the analysis screen shows, by its theme attribute.
 */
enum class IconButtonsAnalysis(val attr: Int) {
    @SerializedName("ids_icon_user_base")
    IDS_ICON_USER_BASE(R.attr.ids_icon_user_base),
    @SerializedName("ids_icon_heart_base")
    IDS_ICON_HEART_BASE(R.attr.ids_icon_heart_base),
    @SerializedName("ids_icon_home_base")
    IDS_ICON_HOME_BASE(R.attr.ids_icon_home_base)
}
