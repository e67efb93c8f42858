/*
 * Sealed parent of the row data kinds, so a when over them can be exhaustive.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineticket.type

sealed class TimelineTicketType {}
