/*
 * Describes a card parsed by Gson that has the same fields as CardPaymentLinkResponse except rate,
 * and adds a digital_wallet block.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * Both flags and digitalWallet reuse FlagsCardResponse, so each holds a title plus an image list;
 * footer defaults to an empty list when its key is missing.
 */
data class CardTapOnPhoneResponse(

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

    @SerializedName("flags")
    val flags: FlagsCardResponse? = null,

    @SerializedName("digital_wallet")
    val digitalWallet: FlagsCardResponse? = null,

    @SerializedName("footer")
    val footer: List<NewFooterResponse> = listOf()

)
