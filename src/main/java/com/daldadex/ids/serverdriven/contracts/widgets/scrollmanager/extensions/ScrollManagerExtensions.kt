/*
 * Works out where each child section sits in the scroll content and sorts every section into fully
 * visible, partly visible with a percentage, or hidden. The results are stored in the EventsHelper
 * collections. computeScrollSectionVisibility must run before
 * triggerSectionVisibilityScrollEvents, because the trigger only reads what the last computation
 * stored.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.extensions

import android.view.View
import br.com.zup.beagle.android.widget.RootView
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.listener.ScrollEventsListener
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.EventsHelper
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.ScrollReference
import com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.model.SectionVisibility
import com.daldadex.ids.serverdriven.util.calculateIntersectionPercentage
import com.daldadex.ids.serverdriven.util.isScreenThresholdCrossingTheView
import kotlin.ranges.IntRange

/**
 * Returns the child's start and end along the scroll axis. The start is the end minus the child's
 * size, shifted by the parent's start when one is given. For example, end 300, size 100 and parent
 * start 50 give (250, 350). If the end or the size is null, the result is null.
 */
internal fun getChildStartAndEndPositions(endPosition: Int?, childSize: Int?, parentInitPosition: Int? = null): Pair<Int, Int>? =
    if (endPosition != null && childSize != null) {
        val finalPosition = parentInitPosition?.plus(endPosition) ?: endPosition
        val initPosition = finalPosition.minus(childSize)
        initPosition to finalPosition
    } else {
        null
    }

internal fun EventsHelper.computeScrollSectionVisibility(
    scrollStart: Int,
    scrollEnd: Int,
    visibleFrame: IntRange,
    childrenPosition: HashMap<Int, Pair<Int, Int>>
) {
    // Only the visible and hidden lists are cleared on each pass.
    // sectionsForPartialVisibilityEvent and visibleSections carry over between calls, so a partial
    // entry is dropped only when its child is checked again and crosses neither edge.
    sectionsForVisibilityEvent.clear()
    sectionsForHiddenEvent.clear()

    childrenPosition.forEach { (componentId, positions) ->
        val (childStartPosition, childEndPosition) = positions

        // The start edge is checked first. A child that crosses both edges, being taller than the
        // viewport, gets only the percentage measured at scrollStart.
        if (isScreenThresholdCrossingTheView(childStartPosition, childEndPosition, scrollStart)) {
            val percentageToScrollUpToHidden = calculateIntersectionPercentage(childStartPosition, childEndPosition, scrollStart)
            sectionsForPartialVisibilityEvent[componentId] = percentageToScrollUpToHidden
        } else if (isScreenThresholdCrossingTheView(childStartPosition, childEndPosition, scrollEnd)) {
            val percentageToScrollDownToHidden = calculateIntersectionPercentage(childStartPosition, childEndPosition, scrollEnd)
            sectionsForPartialVisibilityEvent[componentId] = percentageToScrollDownToHidden
        } else {
            sectionsForPartialVisibilityEvent.remove(componentId)
        }

        when {
            // A child is fully visible only when both of its ends lie inside the frame. The
            // membership check keeps visibleSections free of duplicates.
            childStartPosition in visibleFrame && childEndPosition in visibleFrame -> {
                if (componentId !in visibleSections) visibleSections.add(componentId)

                sectionsForVisibilityEvent.add(componentId)
            }

            // A child with exactly one end in the frame matches neither branch, so it keeps
            // whatever visibleSections state it already had.
            childStartPosition !in visibleFrame && childEndPosition !in visibleFrame -> {
                visibleSections.remove(componentId)
                sectionsForHiddenEvent.add(componentId)
            }
        }
    }
}

internal fun EventsHelper.triggerSectionVisibilityScrollEvents(
    eventsListener: ScrollEventsListener,
    orientation: ScrollReference,
    rootView: RootView,
    view: View
) {
    // Events go out in this order: visible, then partly visible with their percentage, then
    // hidden. Every section stored by the last computation is reported on each call, even if its
    // state has not changed.
    sectionsForVisibilityEvent.forEach {
        eventsListener.onSectionVisibilityChanged(it, orientation, SectionVisibility.VISIBLE, rootView = rootView, view = view)
    }
    sectionsForPartialVisibilityEvent.forEach {
        eventsListener.onSectionVisibilityChanged(it.key, orientation, SectionVisibility.PARTIAL_VISIBLE, it.value, rootView, view)
    }
    sectionsForHiddenEvent.forEach {
        eventsListener.onSectionVisibilityChanged(it, orientation, SectionVisibility.NOT_VISIBLE, rootView = rootView, view = view)
    }
}
