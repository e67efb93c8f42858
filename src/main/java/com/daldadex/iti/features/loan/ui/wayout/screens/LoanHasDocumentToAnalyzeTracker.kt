/*
 * Sends loan analytics for the has-document-to-analyze screen. Each override returns a WayoutTrack
 * that fromAction builds from a lambda calling one document-in-analysis event on LoanTracker.
 */
package com.daldadex.iti.features.loan.ui.wayout.screens

import com.daldadex.iti.features.loan.tracker.LoanTracker
import com.daldadex.iti.features.wayout.spec.track.HasDocumentToAnalyzeTracker
import com.daldadex.iti.features.wayout.spec.track.WayoutTrack
import com.daldadex.iti.features.wayout.spec.track.fromAction

class LoanHasDocumentToAnalyzeTracker(
    private val loanTracker: LoanTracker
) : HasDocumentToAnalyzeTracker {
    override fun trackScreenOpen(state: Boolean): WayoutTrack =
        fromAction { loanTracker.trackDocumentInAnalysis() }

    /**
     * The main button is tracked as a back event, not as a continue event.
     */
    override fun trackButtonClick(): WayoutTrack =
        fromAction { loanTracker.trackDocumentInAnalysisBack() }

    override fun trackCloseButtonClick(): WayoutTrack =
        fromAction { loanTracker.trackDocumentInAnalysisExit() }
}
