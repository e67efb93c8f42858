/*
 * Sends the loan upload-docs load event when the loading screen opens. It wraps the LoanTracker
 * call with fromAction, the same way as the other trackers.
 */
package com.daldadex.iti.features.loan.ui.wayout.screens

import com.daldadex.iti.features.loan.tracker.LoanTracker
import com.daldadex.iti.features.wayout.spec.track.LoadingWayoutTracker
import com.daldadex.iti.features.wayout.spec.track.WayoutTrack
import com.daldadex.iti.features.wayout.spec.track.fromAction

class LoanWayoutLoadingScreenTracker(
    private val loanTracker: LoanTracker
) : LoadingWayoutTracker {
    /**
     * Open is the only event defined for this screen; it has no button or close tracking.
     */
    override fun trackScreenOpen(): WayoutTrack =
        fromAction { loanTracker.trackUploadDocsLoad() }
}
