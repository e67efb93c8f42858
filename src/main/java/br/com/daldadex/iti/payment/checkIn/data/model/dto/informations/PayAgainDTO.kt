/*
 * Models the JSON block for paying a contact again: a title, a delete modal and recent contacts.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto.informations

import com.google.gson.annotations.SerializedName

/**
 * The JSON key recents fills recentPayments; the other properties use their own names.
 */
data class PayAgainDTO(
    @SerializedName("title") var title: String,
    @SerializedName("modalDelete") var modalDelete: ModalDeleteDTO,
    @SerializedName("recents") var recentPayments: List<PayAgainRecentPaymentContactDTO>
)
