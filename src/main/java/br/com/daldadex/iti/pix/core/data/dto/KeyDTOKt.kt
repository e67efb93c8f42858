package br.com.daldadex.iti.pix.core.data.dto

import br.com.daldadex.iti.pix.core.domain.entity.PixKeyBO

/**
 * Owner and donor participant stay null when absent.
 */
fun KeyDTO.toPixKeyBO(): PixKeyBO = PixKeyBO(
    createdAt = createdAt,
    key = key,
    owner = owner?.transformToOwnerBO(),
    ownershipDate = ownershipDate,
    status = status,
    type = type.toKeyTypeBO(),
    updatedAt = updatedAt,
    donnorParticipant = donorParticipant?.toDonorParticipantBO(),
    endToEndId = endToEndId,
    amountExpirationDays = amountExpirationDays,
    completionPeriodEnd = completionPeriodEnd,
    resolutionPeriodEnd = resolutionPeriodEnd,
    ownershipReason = ownershipReason
)
