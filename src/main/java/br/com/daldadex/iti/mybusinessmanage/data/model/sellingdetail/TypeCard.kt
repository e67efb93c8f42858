/*
 * Lists the kinds of detail cards; each constant's @SerializedName makes Gson read and write it as
 * exactly the uppercase string shown.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail

import com.google.gson.annotations.SerializedName

enum class TypeCard {
    @SerializedName("STATUS") STATUS,
    @SerializedName("PAYMENT") PAYMENT,
    @SerializedName("RECEIPT") RECEIPT,
    @SerializedName("ADDITIONAL_INFORMATION") ADDITIONAL_INFORMATION,
    @SerializedName("PAYER_INFORMATION") PAYER_INFORMATION,
    @SerializedName("PIX_INFORMATION") PIX_INFORMATION
}
