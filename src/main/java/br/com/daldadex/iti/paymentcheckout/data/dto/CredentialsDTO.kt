/*
 * The credentials block of the response: the accounts and cards to pay with, and an optional
 * disclaimer.
 */
package br.com.daldadex.iti.paymentcheckout.data.dto

import com.google.gson.annotations.SerializedName

data class CredentialsDTO(
    @SerializedName("accounts") val accounts: List<AccountDTO> = emptyList(),
    @SerializedName("cards") val cards: List<CardDTO> = emptyList(),
    @SerializedName("disclaimer") val disclaimer: DisclaimerDTO? = null
) {
    /**
     * A missing disclaimer stays null; one that is present but lacks details or summary gets
     * empty-text defaults.
     */
    data class DisclaimerDTO(
        @SerializedName("details") val details: DetailsDTO = DetailsDTO(),
        @SerializedName("summary") val summary: SummaryDTO = SummaryDTO()
    )

    data class DetailsDTO(
        @SerializedName("title") val title: String = "",
        @SerializedName("body") val body: String = "",
        @SerializedName("note") val note: String = ""
    )

    data class SummaryDTO(
        @SerializedName("text") val text: String = "",
        @SerializedName("link") val link: String = ""
    )
}
