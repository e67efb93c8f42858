package br.com.daldadex.it.sdkinitializer.features.pix.myKeys

import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysAnalytics
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

class PixMyKeysAnalyticsImpl : PixMyKeysAnalytics {

    override fun trackScreen(screenName: String) {
        AdobeTracker.trackState(
            stateName = screenName
        )
    }

    override fun trackAction(screenName: String, actionName: String) {
        AdobeTracker.trackActionWithScreen(
            screenName = screenName,
            stateName = actionName
        )
    }

    override fun trackKeyEvent(screenName: String, keyType: String, detail: String) {
        AdobeTracker.trackAction(
            actionName = keyType,
            data = detail,
            stateName = screenName
        )
    }
}
