/*
 * Gson shape of the nested mobile_button object: optional action, icon and title, and enabled and
 * visible flags that default to false.
 */
package br.com.daldadex.iti.collateral.data.dto.response.details

import com.google.gson.annotations.SerializedName

data class MobileButton(
    @SerializedName("action") val action: String? = null,
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("visible") val visible: Boolean = false
)
