/*
 * Gson model of one card in the denied credit response, holding title, subtitle, icon, action,
 * link and tracker strings.
 */
package br.com.daldadex.iti.creditcard.features.denied.remote.model

import com.google.gson.annotations.SerializedName

data class ItemCardsResponse(

    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("tracker")
    val tracker: String,
    @SerializedName("actionSheet")
    val actionSheet : ActionSheetResponse?
)
