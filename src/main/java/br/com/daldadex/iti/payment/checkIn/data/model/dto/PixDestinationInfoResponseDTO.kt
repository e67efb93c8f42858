/*
 * Gson model of a recent payment's destination check, mapped to PixDestinationInfoBO. The two
 * flags, the recent destination and the optional directory contact carry over. Each contact's
 * texts become empty strings when null, and a missing key becomes a PixKeyBO of two empty strings.
 * The end-to-end and payment order ids pass through as they are, null included.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto

import br.com.daldadex.iti.payment.checkIn.domain.model.bo.PixContactInfoBO
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.PixDestinationInfoBO
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.PixKeyBO
import com.google.gson.annotations.SerializedName

/**
 * The destination of a recent payment checked again: the recent one and, when the key moved, the
 * key's current owner in the directory (DICT).
 */
data class PixDestinationInfoResponseDTO(
    @SerializedName("hasNewOwner") val hasNewOwner: Boolean = false,
    @SerializedName("hasNewParticipantAccount") val hasNewParticipantAccount: Boolean = false,
    @SerializedName("recentTransactionDestination") val recentTransactionDestination: PixContactInfoDTO = PixContactInfoDTO(),
    @SerializedName("dictContact") val dictContact: PixContactInfoDTO? = null,
    @SerializedName("endToEndId") val endToEndId: String? = null,
    @SerializedName("paymentOrderId") val paymentOrderId: String? = null
) {
    /**
     * Text fields default to "" and participantAccount to an empty account, so missing keys parse
     * as blanks. Only key stays null when absent.
     */
    data class PixContactInfoDTO(
        @SerializedName("name") val name: String? = "",
        @SerializedName("documentNumber") val documentNumber: String? = "",
        @SerializedName("entityType") val entityType: String? = "",
        @SerializedName("participantAccount") val participantAccount: ParticipantAccountDTO = ParticipantAccountDTO(),
        @SerializedName("key") val key: PixKeyDTO? = null
    )
}

/**
 * dictContact stays null when the server sends none. PixDestinationInfoExternalDTOMapper relies on
 * that null to fall back to the recent destination.
 */
internal fun PixDestinationInfoResponseDTO.toPixDestinationInfoBO() = PixDestinationInfoBO(
    hasNewOwner = hasNewOwner,
    hasNewParticipantAccount = hasNewParticipantAccount,
    recentTransactionDestination = recentTransactionDestination.toPixContactInfoBO(),
    dictContact = dictContact?.toPixContactInfoBO(),
    endToEndId = endToEndId,
    paymentOrderId = paymentOrderId
)

/**
 * Private, so contacts convert only through the mapper above. The account conversion reuses
 * toParticipantAccountBO.
 */
private fun PixDestinationInfoResponseDTO.PixContactInfoDTO.toPixContactInfoBO() = PixContactInfoBO(
    name = name.orEmpty(),
    documentNumber = documentNumber.orEmpty(),
    entityType = entityType.orEmpty(),
    participantAccount = toParticipantAccountBO(participantAccount),
    pixKey = key?.toPixKeyBO() ?: PixKeyBO("", "")
)
