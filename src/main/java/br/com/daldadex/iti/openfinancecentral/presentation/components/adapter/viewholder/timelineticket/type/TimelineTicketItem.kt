/*
 * Row data for a plain entry: a label and its value text.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineticket.type

data class TimelineTicketItem (
    val label: String,
    val value: String
) : TimelineTicketType() {
}
