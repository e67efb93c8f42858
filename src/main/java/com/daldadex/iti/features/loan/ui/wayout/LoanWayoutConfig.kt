/*
 * Builds the loan's way-out configuration for WayoutApi.start with the loan source. Each entry
 * pairs a loan screen with a tracker; every tracker wraps the same LoanTracker passed in, so all
 * way-out events of one start go through one tracker.
 */
package com.daldadex.iti.features.loan.ui.wayout

import android.content.Context
import com.daldadex.iti.features.loan.tracker.LoanTracker
import com.daldadex.iti.features.loan.ui.wayout.screens.LoanDocumentAnalysisExpiredScreen
import com.daldadex.iti.features.loan.ui.wayout.screens.LoanDocumentAnalysisExpiredTracker
import com.daldadex.iti.features.loan.ui.wayout.screens.LoanHasDocumentToAnalyzeScreen
import com.daldadex.iti.features.loan.ui.wayout.screens.LoanHasDocumentToAnalyzeTracker
import com.daldadex.iti.features.loan.ui.wayout.screens.LoanMoreInformationScreen
import com.daldadex.iti.features.loan.ui.wayout.screens.LoanMoreInformationTracker
import com.daldadex.iti.features.loan.ui.wayout.screens.LoanSuccessScreen
import com.daldadex.iti.features.loan.ui.wayout.screens.LoanSuccessTracker
import com.daldadex.iti.features.loan.ui.wayout.screens.LoanWayoutLoadingScreen
import com.daldadex.iti.features.loan.ui.wayout.screens.LoanWayoutLoadingScreenTracker
import com.daldadex.iti.features.wayout.spec.internals.WayoutSpecScope
import com.daldadex.iti.features.wayout.spec.internals.buildWayoutSpec

/** The loan's way-out screens and trackers, for WayoutApi.start(context, WayoutSource.Loan, ...). */
fun createLoanWayoutConfig(context: Context, tracker: LoanTracker): WayoutSpecScope =
    context.buildWayoutSpec {
        // Screen shown when there is a document to analyze, with its tracker.
        hasDocumentToAnalyzeScreen(LoanHasDocumentToAnalyzeScreen(), LoanHasDocumentToAnalyzeTracker(tracker))
        // Screen for the way-out's success, with its tracker.
        successScreen(LoanSuccessScreen(), LoanSuccessTracker(tracker))
        // Loading screen for the way-out, with its tracker.
        showLoadingWayout(LoanWayoutLoadingScreen(), LoanWayoutLoadingScreenTracker(tracker))
        // Screen for an expired document analysis, with its tracker.
        showDocumentAnalysisExpired(LoanDocumentAnalysisExpiredScreen(), LoanDocumentAnalysisExpiredTracker(tracker))
        // Screen asking for more information, with its tracker.
        showMoreInformation(LoanMoreInformationScreen(), LoanMoreInformationTracker(tracker))
    }
