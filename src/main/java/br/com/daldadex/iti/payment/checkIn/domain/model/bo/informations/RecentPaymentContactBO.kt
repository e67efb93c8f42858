/*
 * Sealed base for recent-payment contact entries; each subtype supplies an id, a
 * ParticipantAccountBO and optional display texts, while brand has no backing field and calls
 * BrandMapper with the account's ispb and branch on every read.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations

import br.com.daldadex.iti.payment.checkIn.core.mapper.BrandMapper
import br.com.daldadex.iti.payment.checkIn.presentation.model.Brand

sealed class RecentPaymentContactBO {
    abstract val transactionId: String
    abstract val participantAccount: ParticipantAccountBO
    abstract val displayName: String?
    abstract val nameInitials: String?
    abstract val displayDestination: String?
    val brand: Brand
        get() = BrandMapper.getBrand(
            ispb = participantAccount.ispb,
            branch = participantAccount.branch
        )
}
