/*
 * Gives each of the three timeline row kinds its own integer key, from 1 to 3.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineticket.type

enum class TimelineTicketItemsType(val key: Int) {
    TIMELINE_ITEM_SECTION(1),
    TIMELINE_ITEM(2),
    TIMELINE_ACCOUNT_ITEM(3),
    ;
}
