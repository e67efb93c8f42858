/*
 * Describes a payment link card parsed by Gson, with button, rate, flag and footer objects nested
 * under their own JSON keys.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * Unlike the nullable properties, footer defaults to an empty list, so a response without a footer
 * key still yields a list that can be iterated.
 */
data class CardPaymentLinkResponse(

    @SerializedName("position")
    val position: Int? = null,

    @SerializedName("button_arrow")
    val buttonArrowResponse: ButtonArrowResponse? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("subtitle")
    val subtitle: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("rate")
    val rate: RateResponse? = null,

    @SerializedName("flags")
    val flags: FlagsCardResponse? = null,

    @SerializedName("footer")
    val footer: List<NewFooterResponse> = listOf()

)
