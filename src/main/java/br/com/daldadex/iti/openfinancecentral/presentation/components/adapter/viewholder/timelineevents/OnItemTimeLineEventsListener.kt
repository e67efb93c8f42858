/*
 * Receives the paymentId of whichever timeline row the user tapped.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents

interface OnItemTimeLineEventsListener {
    fun onItemClick(paymentId : String)
}
