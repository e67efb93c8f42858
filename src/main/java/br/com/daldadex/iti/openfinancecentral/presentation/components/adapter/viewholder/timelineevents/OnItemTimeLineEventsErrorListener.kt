/*
 * Single callback for a retry action on failed timeline content.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents

interface OnItemTimeLineEventsErrorListener {
    fun onRetryClick()
}
