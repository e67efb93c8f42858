/*
 * Turns a MyAccountsDTO into a RecentPaymentContactInfoBO by converting the modal texts and
 * mapping each recent payment in list order. An empty list gives an empty list.
 */
@file:JvmName("MyAccountsDTOKt")

package br.com.daldadex.iti.payment.checkIn.data.model.dto.informations

import br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations.RecentPaymentContactInfoBO

fun MyAccountsDTO.toRecentPaymentContactInfoBO(): RecentPaymentContactInfoBO {
    return with(this) {
        RecentPaymentContactInfoBO(
            title,
            modalDelete.toModalDeleteBO(),
            recentPayments.map { it.toRecentPaymentContactMyAccount() }
        )
    }
}
