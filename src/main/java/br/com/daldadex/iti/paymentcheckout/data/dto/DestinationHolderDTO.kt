package br.com.daldadex.iti.paymentcheckout.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The receiver's account and Pix key, as the credentials listing request sends them.
 */
data class DestinationHolderDTO(
    @SerializedName("accountType") val accountType: String = "",
    @SerializedName("accountNumber") val accountNumber: String = "",
    @SerializedName("key") val key: KeyDTO? = null
) {
    data class KeyDTO(
        @SerializedName("type") val type: String = "",
        @SerializedName("value") val value: String = ""
    )
}
