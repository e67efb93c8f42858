/*
 * Builds the credit card wayout spec by registering four screens. Each screen is paired with its
 * own tracker, and every tracker wraps the one CreditCardAdobeTracker passed in.
 */
package com.daldadex.iti.features.creditcard.ui.views.wayout

import android.content.Context
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.ui.views.wayout.screens.CreditCardDocumentAnalysisExpiredScreen
import com.daldadex.iti.features.creditcard.ui.views.wayout.screens.CreditCardDocumentToAnalyzeScreen
import com.daldadex.iti.features.creditcard.ui.views.wayout.screens.CreditCardMoreInformationScreen
import com.daldadex.iti.features.creditcard.ui.views.wayout.screens.CreditCardSuccessScreen
import com.daldadex.iti.features.creditcard.ui.views.wayout.trackers.CreditCardDocumentAnalysisExpiredTracker
import com.daldadex.iti.features.creditcard.ui.views.wayout.trackers.CreditCardDocumentToAnalyzeTracker
import com.daldadex.iti.features.creditcard.ui.views.wayout.trackers.CreditCardMoreInformationTracker
import com.daldadex.iti.features.creditcard.ui.views.wayout.trackers.CreditCardSuccessTracker
import com.daldadex.iti.features.wayout.spec.internals.buildWayoutSpec

/**
 * Each call creates fresh screen and tracker instances and returns whatever buildWayoutSpec
 * produces for this configuration.
 */
fun Context.creditCardWayout(
    tracker: CreditCardAdobeTracker
) = buildWayoutSpec {
    // The four registrations follow one pattern: a screen object plus a tracker built from the
    // shared tracker, so a new step means adding another pair here.
    hasDocumentToAnalyzeScreen(
        CreditCardDocumentToAnalyzeScreen(),
        CreditCardDocumentToAnalyzeTracker(tracker)
    )
    showDocumentAnalysisExpired(
        CreditCardDocumentAnalysisExpiredScreen(),
        CreditCardDocumentAnalysisExpiredTracker(tracker)
    )
    successScreen(
        CreditCardSuccessScreen(),
        CreditCardSuccessTracker(tracker)
    )
    showMoreInformation(
        CreditCardMoreInformationScreen(),
        CreditCardMoreInformationTracker(tracker)
    )
}
