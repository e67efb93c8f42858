/*
 * Lists the kinds of card a selling detail can hold. Gson reads each constant from the JSON name
 * written on it, and returns null for any other string rather than failing, so fields of this type
 * must handle null.
 */
package br.com.daldadex.iti.mybusiness.data.model.sellingdetail

import com.google.gson.annotations.SerializedName

enum class TypeCard {
    @SerializedName("STATUS")
    STATUS,

    @SerializedName("PAYMENT")
    PAYMENT,

    @SerializedName("RECEIPT")
    RECEIPT,

    @SerializedName("ADDITIONAL_INFORMATION")
    ADDITIONAL_INFORMATION,

    @SerializedName("PAYER_INFORMATION")
    PAYER_INFORMATION,

    @SerializedName("PIX_INFORMATION")
    PIX_INFORMATION
}
