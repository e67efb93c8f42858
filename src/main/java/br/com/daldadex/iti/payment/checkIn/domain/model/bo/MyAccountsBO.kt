/*
 * Account data plus recent payments, with every field defaulting to an empty string or list for
 * no-argument construction.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.bo

import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentPaymentVO

data class MyAccountsBO(
    val displayName: String = "",
    val documentNumber: String = "",
    val entityType: String = "",
    val name: String = "",
    val title: String = "",
    val recents: List<RecentPaymentVO> = listOf(),
)
