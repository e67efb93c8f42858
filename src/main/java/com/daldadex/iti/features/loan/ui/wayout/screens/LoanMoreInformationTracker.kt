/*
 * Sends loan analytics for the more-information screen. Its events are the Repeat variants of the
 * wayout-start events, which keeps them apart from the plain start events sent by
 * LoanSuccessTracker.
 */
package com.daldadex.iti.features.loan.ui.wayout.screens

import com.daldadex.iti.features.loan.tracker.LoanTracker
import com.daldadex.iti.features.wayout.spec.track.MoreInformationTracker
import com.daldadex.iti.features.wayout.spec.track.WayoutTrack
import com.daldadex.iti.features.wayout.spec.track.fromAction

class LoanMoreInformationTracker(
    private val loanTracker: LoanTracker
) : MoreInformationTracker {
    /**
     * The state flag is accepted but has no effect on which event is sent.
     */
    override fun trackScreenOpen(state: Boolean): WayoutTrack =
        fromAction { loanTracker.trackWayOutStartRepeat() }

    override fun trackButtonClick(): WayoutTrack =
        fromAction { loanTracker.trackWayOutStartContinueRepeat() }

    override fun trackCloseButtonClick(): WayoutTrack =
        fromAction { loanTracker.trackWayOutStartExitRepeat() }
}
