/*
 * Row data for an account: its branch and account number, both kept as text.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineticket.type

data class TimeLineTicketAccountItem (
    val branch: String,
    val accountNumber: String
) : TimelineTicketType() {
}
