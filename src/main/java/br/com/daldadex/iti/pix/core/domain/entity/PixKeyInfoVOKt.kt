/*
 * Converts a PixKeyBO into a PixKeyInfoVO by copying its dates, status and period fields. Branch,
 * account number and account type come from the owner's bank account and are null when either the
 * owner or the account is absent.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import br.com.daldadex.iti.pix.core.domain.mapper.keyTypeOf

fun PixKeyBO.toPixKeyInfoVO(): PixKeyInfoVO {
    val participant = donnorParticipant
    // keyTypeOf(type) is used twice: once to mask the raw key into the type field, and once as the
    // typeKey itself.
    return PixKeyInfoVO(
        name = participant?.pickDisplayName(),
        keyCreationDate = createdAt,
        lastChangeDate = updatedAt,
        type = keyTypeOf(type).maskKey(key),
        branch = owner?.bankAccount?.agency,
        accountNumber = owner?.bankAccount?.accountNumber,
        status = status,
        typeKey = keyTypeOf(type),
        accountType = owner?.bankAccount?.accountType,
        amountExpirationDays = amountExpirationDays,
        resolutionPeriodEnd = resolutionPeriodEnd,
        completionPeriodEnd = completionPeriodEnd,
        ownershipReason = ownershipReason
    )
}
