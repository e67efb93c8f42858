/*
 * Names three timeline tracking item states, each carrying an integer key.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.enums.timelinedetails

enum class TimelineDetailsTrackingItemTypeEnum(val key: Int){
    TimelineTrackingNotComplete(1),
    TimelineTrackingComplete(2),
    TimelineTrackingPending(3)
}
