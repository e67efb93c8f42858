/*
 * Single shared instance that marks a section row and carries no data.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineticket.type

object TimelineTicketSection : TimelineTicketType() {
}
