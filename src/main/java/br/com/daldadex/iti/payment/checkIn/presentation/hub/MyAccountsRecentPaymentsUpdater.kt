/*
 * Pushes a new recent-payments list into the view model's accounts flow, then refreshes header and
 * list visibility.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.hub

import br.com.daldadex.iti.payment.checkIn.domain.model.bo.MyAccountsBO
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentPaymentVO

internal suspend fun PaymentHubViewModelImpl.updateMyAccountsRecentPayments(
    recentPayments: List<RecentPaymentVO>,
) {
    // An empty list replaces the whole state with a fresh MyAccountsBO, so other fields are reset
    // too.
    if (recentPayments.isEmpty()) {
        myAccountsFlow.emit(MyAccountsBO())
    } else {
        myAccountsFlow.emit(
            value = myAccountsFlow.value.copy(recents = recentPayments),
        )
    }

    updatePaymentsHeaderAndListVisibility()
}
