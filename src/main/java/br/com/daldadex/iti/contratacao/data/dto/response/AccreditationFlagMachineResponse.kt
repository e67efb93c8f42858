/*
 * Gson screen model for a flag machine offer. It groups a title and subtitle with optional
 * payment-link, tap-on-phone, rate and footer cards and a screen tag.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any section missing from the JSON stays null;
 * "card_paymentlink" fills cardPaymentlink.
 */
data class AccreditationFlagMachineResponse(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("card_paymentlink")
    val cardPaymentlink: CardPaymentLinkResponse? = null,
    @SerializedName("card_taponphone")
    val cardTapOnPhone: CardTapOnPhoneResponse? = null,
    @SerializedName("card_rate")
    val cardFlagRateResponse: CardFlagRateResponse? = null,
    @SerializedName("footer")
    val footer: NewFooterResponse? = null,
    @SerializedName("tag")
    val tagScreen: String? = null
)
