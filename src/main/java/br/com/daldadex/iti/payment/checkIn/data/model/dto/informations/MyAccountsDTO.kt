/*
 * Groups a title, a modal text block and the recent payments list, which is read from the
 * "recents" key.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto.informations

import com.google.gson.annotations.SerializedName

data class MyAccountsDTO(
    @SerializedName("title")
    var title: String,

    @SerializedName("modalDelete")
    var modalDelete: ModalDeleteDTO,

    @SerializedName("recents")
    var recentPayments: List<MyAccountRecentPaymentContactDTO>
)
