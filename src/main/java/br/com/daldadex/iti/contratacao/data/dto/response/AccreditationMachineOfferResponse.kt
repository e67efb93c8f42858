/*
 * Gson screen model for a machine offer. It holds a title and subtitle, the machine, banner,
 * benefits, rate and footer sections, and a screen tag.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * JSON keys differ from property names, so "card_banner" fills bannerResponse and "footer" fills
 * footerResponse; each field defaults to null.
 */
data class AccreditationMachineOfferResponse(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("card_machine")
    val cardMachine: CardMachineResponse? = null,
    @SerializedName("card_banner")
    val bannerResponse: AccreditationBannerResponse? = null,
    @SerializedName("card_benefits")
    val cardBenefits: CardBenefits? = null,
    @SerializedName("card_rate")
    val cardRateResponse: CardRateResponse? = null,
    @SerializedName("footer")
    val footerResponse: FooterResponse? = null,
    @SerializedName("tag")
    val tagScreen: String? = null
)
