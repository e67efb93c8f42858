/*
 * Sends loan analytics for the success screen through fromAction, mapping open, button and close
 * to the plain wayout-start events.
 */
package com.daldadex.iti.features.loan.ui.wayout.screens

import com.daldadex.iti.features.loan.tracker.LoanTracker
import com.daldadex.iti.features.wayout.spec.track.SuccessTracker
import com.daldadex.iti.features.wayout.spec.track.WayoutTrack
import com.daldadex.iti.features.wayout.spec.track.fromAction

class LoanSuccessTracker(
    private val loanTracker: LoanTracker
) : SuccessTracker {
    /**
     * Takes no state flag, unlike the open methods of the other screen trackers here.
     */
    override fun trackScreenOpen(): WayoutTrack =
        fromAction { loanTracker.trackWayOutStart() }

    override fun trackButtonClick(): WayoutTrack =
        fromAction { loanTracker.trackWayOutStartContinue() }

    override fun trackCloseButtonClick(): WayoutTrack =
        fromAction { loanTracker.trackWayOutStartExit() }
}
