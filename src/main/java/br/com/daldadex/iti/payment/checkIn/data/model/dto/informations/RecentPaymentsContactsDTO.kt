/*
 * Top-level JSON payload for recent payment contacts: a title, a subtitle and two optional
 * sections, myAccounts and payAgain.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto.informations

import com.google.gson.annotations.SerializedName

/**
 * Both sections default to null, so either may be absent from the JSON.
 */
data class RecentPaymentsContactsDTO(
    @SerializedName("title") val title: String = "",
    @SerializedName("subtitle") val subtitle: String = "",
    @SerializedName("myAccounts") val myAccounts: MyAccountsDTO? = null,
    @SerializedName("payAgain") val payAgain: PayAgainDTO? = null
)
