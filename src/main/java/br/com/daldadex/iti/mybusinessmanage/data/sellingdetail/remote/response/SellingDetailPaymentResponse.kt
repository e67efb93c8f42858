/*
 * Gson model for the card used in a sale: the flag, the card name and number, and the JSON details
 * list of TaxesCardResponse entries.
 */
package br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName
import kotlin.collections.emptyList

/**
 * Every parameter has a default, so missing keys leave empty strings or an empty list.
 */
data class SellingDetailPaymentResponse(
    @SerializedName("flag") val flag: String = emptyString(),
    @SerializedName("card_name") val cardName: String = emptyString(),
    @SerializedName("card_number") val cardNumber: String = emptyString(),
    @SerializedName("details") val details: List<TaxesCardResponse> = emptyList()
)
