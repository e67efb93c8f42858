/*
 * One recent-payment entry read from JSON: a transaction id, a display string and a nested
 * ParticipantAccountDTO. All three are mutable and have no defaults, so each must be supplied when
 * the constructor is called.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto.informations

import com.google.gson.annotations.SerializedName

data class MyAccountRecentPaymentContactDTO(
    @SerializedName("transactionId")
    var transactionId: String,

    @SerializedName("displayDestination")
    var displayDestination: String,

    @SerializedName("participantAccount")
    var participantAccount: ParticipantAccountDTO
)
