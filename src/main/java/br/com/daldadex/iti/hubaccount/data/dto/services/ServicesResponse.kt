/*
 * Gson shapes of the account hub's services reply: a block with a title, an action flag, a
 * deeplink and items, and each item with its own texts and flags. Every field is nullable, because
 * absent keys stay null.
 */
package br.com.daldadex.iti.hubaccount.data.dto.services

import com.google.gson.annotations.SerializedName

data class ServicesResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("isAction") val isAction: Boolean?,
    @SerializedName("deeplink") val deeplink: String?,
    @SerializedName("items") val items: List<ServicesItemsResponse>?
)

data class ServicesItemsResponse(
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("isAction") val isAction: Boolean?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("deeplink") val deeplink: String?,
    @SerializedName("visible") val visible: Boolean?
)
