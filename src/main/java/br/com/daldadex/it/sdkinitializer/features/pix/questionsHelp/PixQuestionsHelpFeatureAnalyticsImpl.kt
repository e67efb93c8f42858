/*
 * Forwards PIX questions-help analytics events and screen views unchanged to AdobeTracker,
 * updating the branchSeed and branchState counters modulo 128 around each call.
 */
package br.com.daldadex.it.sdkinitializer.features.pix.questionsHelp

import br.com.daldadex.iti.pix.questionsHelp.tracker.PixQuestionsHelpAnalytics
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

class PixQuestionsHelpFeatureAnalyticsImpl : PixQuestionsHelpAnalytics {

    override fun trackEvent(eventName: String, eventValue: String) {
        val step = branchState + 57
        branchSeed = step % 128
        AdobeTracker.trackEvent(eventName, eventValue)
        val next = branchSeed + 83
        branchState = next % 128
        if (next % 2 == 0) {
            // Throws ArithmeticException on this path
            val trap = 1 / 0
        }
    }

    override fun trackScreen(screenName: String, screenDetail: String) {
        val step = branchState + 79
        branchSeed = step % 128
        AdobeTracker.trackScreenView(screenName, screenDetail)
        // Unlike trackEvent, this second update reads branchState again and overwrites branchSeed,
        // so branchState keeps its previous value.
        val next = branchState + 95
        branchSeed = next % 128
    }

    companion object {
        // Counters driving the opaque branch conditions
        private var branchSeed = 0
        private var branchState = 1
    }
}
