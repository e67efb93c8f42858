/*
 * Forwards the chat's analytics to AdobeTracker. Screen events copy their data into the tracker's
 * shared instance before the state is sent. Click events pass the data as built action data.
 */
package br.com.daldadex.it.sdkinitializer.features.attendance

import br.com.daldadex.iti.feature.providers.AttendanceAnalyticsProvider
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** The chat's screens and clicks, tracked through the app's tracker with their data. */
class AttendanceAnalyticsProviderImpl : AttendanceAnalyticsProvider {
    override fun trackState(screenName: String, data: HashMap<String, String>) {
        // The data reaches trackState only through the shared instance, since trackState gets just
        // the screen name.
        data.forEach { (key, value) -> AdobeTracker.instance.update(key, value) }
        AdobeTracker.trackState(screenName)
    }

    override fun trackAction(screenName: String, data: HashMap<String, String>) {
        AdobeTracker.trackAction(screenName, AdobeTracker.instance.buildActionData(data))
    }
}
