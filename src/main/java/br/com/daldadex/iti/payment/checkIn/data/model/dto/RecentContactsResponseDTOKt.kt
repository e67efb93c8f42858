/*
 * Converts the recent contacts response DTO into its business object, putting a default in place
 * of each absent field.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto

import br.com.daldadex.iti.payment.checkIn.domain.model.bo.MyAccountsBO
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.RecentContactsResponseBO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

internal fun RecentContactsResponseDTO.toRecentContactsResponseBO(): RecentContactsResponseBO {
    // Recents become presentation VOs through toRecentPaymentVO, and a missing list gives an empty
    // list rather than null.
    return RecentContactsResponseBO(
        recents?.map { it.toRecentPaymentVO() } ?: emptyList(),
        myAccounts?.toMyAccountsBO() ?: MyAccountsBO(),
        itiCon ?: defaultString()
    )
}
