/*
 * Links the three interactions of the document-analysis-expired screen to loan analytics events.
 * Each method wraps a single LoanTracker call in a lambda and hands it to fromAction, returning
 * the resulting WayoutTrack instead of calling LoanTracker directly.
 */
package com.daldadex.iti.features.loan.ui.wayout.screens

import com.daldadex.iti.features.loan.tracker.LoanTracker
import com.daldadex.iti.features.wayout.spec.track.DocumentAnalysisExpiredTracker
import com.daldadex.iti.features.wayout.spec.track.WayoutTrack
import com.daldadex.iti.features.wayout.spec.track.fromAction

class LoanDocumentAnalysisExpiredTracker(
    private val loanTracker: LoanTracker
) : DocumentAnalysisExpiredTracker {
    /**
     * Opening the screen maps to the analysis-error event; the state flag plays no part in which
     * event is chosen.
     */
    override fun trackScreenOpen(state: Boolean): WayoutTrack =
        fromAction { loanTracker.trackWayOutAnalysisError() }

    override fun trackButtonClick(): WayoutTrack =
        fromAction { loanTracker.trackWayOutAnalysisErrorContinue() }

    /**
     * The close button gets its own exit event, separate from the continue event used by the main
     * button.
     */
    override fun trackCloseButtonClick(): WayoutTrack =
        fromAction { loanTracker.trackWayOutAnalysisErrorExit() }
}
