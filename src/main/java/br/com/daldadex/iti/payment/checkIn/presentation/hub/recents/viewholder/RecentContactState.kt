/*
 * View type codes: the adapter uses MY_ACCOUNTS only at position 0.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.hub.recents.viewholder

enum class RecentContactState(val value: Int) {
    MY_ACCOUNTS(0),
    RECENT_CONTACT(1)
}
