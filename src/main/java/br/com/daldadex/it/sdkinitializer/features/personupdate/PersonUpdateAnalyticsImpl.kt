package br.com.daldadex.it.sdkinitializer.features.personupdate

import br.com.daldadex.iti.personupdate.tracker.PersonUpdateAnalytics
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** The person update's pages, clicks and errors, sent through the app's tracker; labels joined as its page names are ("A:B"). */
class PersonUpdateAnalyticsImpl : PersonUpdateAnalytics {

    override fun sendPage(screen: String, variablesMap: HashMap<String, Any>) {
        AdobeTracker.trackState(screen)
    }

    override fun sendClick(clickName: String, cleanableLabel: String?, variablesMap: HashMap<String, Any>) {
        AdobeTracker.trackAction(clickName, cleanableLabel.orEmpty())
    }

    override fun sendError(errorName: String) {
        AdobeTracker.trackState(errorName)
    }

    override fun joinLabels(vararg labels: String): String = AdobeTracker.analytics(arrayOf(*labels))

    override fun formatLabel(input: String): String = AdobeTracker.formatLabel(input)
}
