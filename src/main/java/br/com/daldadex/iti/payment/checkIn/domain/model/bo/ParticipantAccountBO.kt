/*
 * Holds a participant account's fields as strings, every one defaulting to an empty string.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.bo

data class ParticipantAccountBO(
    val ispb: String = "",
    val participantName: String = "",
    val branch: String = "",
    val accountNumber: String = "",
    val checkDigit: String = "",
    val accountType: String = ""
) {

}
