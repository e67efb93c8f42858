/*
 * Holds a contact account's branch, ispb and participant name, read from JSON under the same keys.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto.informations

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so the class also has a no-argument constructor.
 */
data class ParticipantAccountDTO(
    @SerializedName("branch") val branch: String = "",
    @SerializedName("ispb") val ispb: String = "",
    @SerializedName("participantName") val participantName: String = ""
)
