/*
 * Gson model of a destination's bank account, plus its mapper to ParticipantAccountBO.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto

import br.com.daldadex.iti.payment.checkIn.domain.model.bo.ParticipantAccountBO
import com.google.gson.annotations.SerializedName

/**
 * The account of a recent payment's destination; absent fields stay empty.
 */
data class ParticipantAccountDTO(
    @SerializedName("ispb") val ispb: String? = "",
    @SerializedName("participantName") val participantName: String? = "",
    @SerializedName("branch") val branch: String? = "",
    @SerializedName("accountNumber") val accountNumber: String? = "",
    @SerializedName("checkDigit") val checkDigit: String? = "",
    @SerializedName("accountType") val accountType: String? = ""
)

/**
 * The "" defaults cover keys that are missing, but an explicit JSON null still writes null into
 * the field. orEmpty therefore guarantees every BO field is a non-null string.
 */
internal fun toParticipantAccountBO(dto: ParticipantAccountDTO) = ParticipantAccountBO(
    ispb = dto.ispb.orEmpty(),
    participantName = dto.participantName.orEmpty(),
    branch = dto.branch.orEmpty(),
    accountNumber = dto.accountNumber.orEmpty(),
    checkDigit = dto.checkDigit.orEmpty(),
    accountType = dto.accountType.orEmpty()
)
