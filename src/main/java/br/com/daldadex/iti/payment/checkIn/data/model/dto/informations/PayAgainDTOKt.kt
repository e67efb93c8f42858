/*
 * Maps the pay-again DTO into a recent-contact domain object, converting the modal and each
 * contact entry.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto.informations

import br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations.RecentPaymentContactInfoBO

/**
 * Contacts are mapped one by one in their original order, so an empty recents list gives an empty
 * recentPayments list.
 */
internal fun PayAgainDTO.toRecentPaymentContactInfoBO(): RecentPaymentContactInfoBO =
    RecentPaymentContactInfoBO(
        title = title,
        modalDelete = modalDelete.toModalDeleteBO(),
        recentPayments = recentPayments.map { it.toRecentPaymentContactPayAgain() }
    )
