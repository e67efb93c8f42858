/*
 * Holds an accreditation offer parsed from JSON. Gson fills each field by its @SerializedName key,
 * including the ones with private setters, because it writes fields by reflection. Equality,
 * hashing and the text form each cover all seven fields. Two parsed offers are therefore equal
 * only when every field matches, including the nested objects and the list.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

class AccreditationOfferResponse {

    /**
     * id and screenFee have no public getter, so outside this class they show up only through
     * equals, hashCode and toString.
     */
    @SerializedName("id")
    private var id: String? = null

    @SerializedName("screenFee")
    private var screenFee: ScreenFee? = null

    @SerializedName("screenPaymentLinkInfo")
    var screenPaymentLinkInfo: ScreenPaymentLinkInfo? = null
        private set

    @SerializedName("screenTapOnPhoneInfo")
    var screenTapOnPhoneInfo: ScreenTapOnPhoneInfo? = null
        private set

    @SerializedName("listCardsFee")
    var listCardsFee: List<CardFee>? = null
        private set

    @SerializedName("promoCodeIsEnabled")
    var promoCodeIsEnabled: Boolean = false
        private set

    @SerializedName("promoCodeScreenIsEnabled")
    var promoCodeScreenIsEnabled: PromoCodeScreenIsEnabledResponse? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccreditationOfferResponse) return false

        if (id != other.id) return false
        if (screenFee != other.screenFee) return false
        if (screenPaymentLinkInfo != other.screenPaymentLinkInfo) return false
        if (screenTapOnPhoneInfo != other.screenTapOnPhoneInfo) return false
        if (listCardsFee != other.listCardsFee) return false
        if (promoCodeIsEnabled != other.promoCodeIsEnabled) return false
        if (promoCodeScreenIsEnabled != other.promoCodeScreenIsEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // Nullable fields go through Kotlin's Any?.hashCode(), which returns 0 for null. A missing
        // field never throws, and an offer with every field null and the flag false hashes to 0.
        var result = id.hashCode()
        result = 31 * result + screenFee.hashCode()
        result = 31 * result + screenPaymentLinkInfo.hashCode()
        result = 31 * result + screenTapOnPhoneInfo.hashCode()
        result = 31 * result + listCardsFee.hashCode()
        // The Boolean adds 1 for true and 0 for false, matching the equality check on the same
        // field.
        result = 31 * result + (if (promoCodeIsEnabled) 1 else 0)
        result = 31 * result + promoCodeScreenIsEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccreditationOfferResponse(id=$id, screenFee=$screenFee, " +
            "screenPaymentLinkInfo=$screenPaymentLinkInfo, screenTapOnPhoneInfo=$screenTapOnPhoneInfo, " +
            "listCardsFee=$listCardsFee, promoCodeIsEnabled=$promoCodeIsEnabled, " +
            "promoCodeScreenIsEnabled=$promoCodeScreenIsEnabled)"
    }
}
