package br.com.daldadex.iti.pix.core.data.dto

import br.com.daldadex.iti.pix.core.domain.entity.PixKeyBO

/**
 * Owner and donor participant stay null when absent. The leading arguments are positional, so they
 * must follow PixKeyBO's constructor order.
 */
fun KeyDTO.toPixKeyBO(): PixKeyBO = PixKeyBO(
    id,
    key,
    owner?.toOwnerBO(),
    createdAt,
    updatedAt,
    status,
    type.toKeyTypeBO(),
    ownershipDate,
    donorParticipant?.toDonorParticipantBO(),
    endToEndId,
    amountExpirationDays = amountExpirationDays,
    completionPeriodEnd = completionPeriodEnd,
    resolutionPeriodEnd = resolutionPeriodEnd,
    ownershipReason = ownershipReason
)
