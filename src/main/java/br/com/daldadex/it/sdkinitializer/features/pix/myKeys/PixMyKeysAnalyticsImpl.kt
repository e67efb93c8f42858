/*
 * Forwards Pix my-keys analytics calls to AdobeTracker, recording screen views as states and
 * recording actions and event codes as tracker events.
 */
package br.com.daldadex.it.sdkinitializer.features.pix.myKeys

import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysAnalytics
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

class PixMyKeysAnalyticsImpl : PixMyKeysAnalytics {

    override fun screen(flowName: String, screenName: String) {
        AdobeTracker.trackState(
            flow = flowName, state = screenName
        )
    }

    override fun event(actionName: String, flowName: String, screenName: String) {
        // The action is tied to its screen through a state name built from flowName and
        // screenName.
        AdobeTracker.trackAction(
            stateName = AdobeTracker.buildStateName(flowName, screenName),
            eventName = actionName
        )
    }

    override fun trackEventCode(code: String) {
        AdobeTracker.instance.trackEvent(
            event = code
        )
    }
}
