/*
 * Callbacks for debounced taps: one for a recent contact with its item, position and flag, and one
 * for the my accounts entry.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.hub.recents.viewholder

import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentPaymentVO

interface OnItemRecentContacts {
    fun onRecentContactClicked(item: RecentPaymentVO, position: Int, isAdapterVisible: Boolean)

    fun onMyAccountsClicked()
}
