/*
 * The physical card as the server sends it, read by Gson under the given key names. A status that
 * matches no CreditCardState name is read as null.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.remote.model

import com.google.gson.annotations.SerializedName

data class PhysicalCardResponse(
    @SerializedName("cardNumber")
    val cardNumber: String,
    @SerializedName("printedName")
    val printedName: String,
    @SerializedName("cvv")
    val cvv: String,
    @SerializedName("validUntil")
    val validUntil: String,
    @SerializedName("status")
    val status: CreditCardState?,
    @SerializedName("state")
    val state: String?,
)
