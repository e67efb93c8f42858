/*
 * Gson model of a same-ownership payment. Every field has a default, so fields missing from the
 * JSON keep these values. Whether key is present picks the VO subtype.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto

import com.google.gson.annotations.SerializedName

data class SameOwnershipPaymentDTO(
    @SerializedName("transactionId")
    val transactionId: String = "",
    @SerializedName("displayDestination")
    val displayDestination: String = "",
    @SerializedName("participantAccount")
    val participantAccount: ParticipantAccountDTO = ParticipantAccountDTO(),
    @SerializedName("key")
    val key: PixKeyDTO? = null
)
