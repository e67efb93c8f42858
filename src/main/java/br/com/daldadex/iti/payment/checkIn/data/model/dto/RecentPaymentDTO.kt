/*
 * Gson model of one recent payment entry. Whether key is present decides which VO subtype it maps
 * to. entityType is used only when there is no key, and the other fields have no defaults.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto

import com.google.gson.annotations.SerializedName

data class RecentPaymentDTO(
    @SerializedName("displayName")
    val displayName: String,

    @SerializedName("documentNumber")
    val documentNumber: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("transactionId")
    val transactionId: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("participantAccount")
    val participantAccount: ParticipantAccountDTO,

    @SerializedName("key")
    val key: PixKeyDTO? = null,

    @SerializedName("entityType")
    val entityType: String? = null
)
