package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/** The card sale menu: its title and entries. */
data class MenuCardSaleResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("items") val items: List<MenuCardSaleItemResponse>? = null
)

/** One entry of the card sale menu. */
data class MenuCardSaleItemResponse(
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("technology") val technology: Technologies? = null
)
