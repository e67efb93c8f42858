/*
 * Returns a Pair of the given recent payments and the given accounts' title, without reading view
 * model state.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.hub

import br.com.daldadex.iti.payment.checkIn.domain.model.bo.MyAccountsBO
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentPaymentVO

internal suspend fun PaymentHubViewModelImpl.collectState(
    recentPayments: List<RecentPaymentVO>,
    accountsBO: MyAccountsBO,
) = recentPayments to accountsBO.title
