/*
 * Converts the recent contacts payload into its domain object, passing the title and subtitle
 * through unchanged.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto.informations

import br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations.RecentPaymentsContactsBO

/**
 * Safe calls keep a missing section null rather than building an empty one; each present section
 * is mapped by its own conversion.
 */
internal fun RecentPaymentsContactsDTO.toRecentPaymentsContactsBO(): RecentPaymentsContactsBO =
    RecentPaymentsContactsBO(
        title = title,
        subtitle = subtitle,
        myAccounts = myAccounts?.toRecentPaymentContactInfoBO(),
        payAgain = payAgain?.toRecentPaymentContactInfoBO()
    )
