/*
 * Gson model of the recent contacts response: recent payments, the user's own accounts and an
 * iticon string, each possibly absent.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto

import com.google.gson.annotations.SerializedName

data class RecentContactsResponseDTO(
    @SerializedName("recents")
    val recents: List<RecentPaymentDTO>? = null,

    @SerializedName("myAccounts")
    val myAccounts: MyAccountsDTO? = null,

    @SerializedName("iticon")
    val itiCon: String? = null
)
