/*
 * Turns the account DTO into its domain counterpart, copying each field one to one.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto.informations

import br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations.ParticipantAccountBO

/**
 * Values pass through unchanged, so empty strings stay empty in the domain object.
 */
internal fun ParticipantAccountDTO.toParticipantAccountBO() =
    ParticipantAccountBO(
        branch = branch,
        ispb = ispb,
        participantName = participantName
    )
