/*
 * Holds a process-wide switch and one logging function; the switch is read on every call.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.presentation

import android.os.Bundle
import br.com.daldadex.sdk.android.analytics.infrastructure.constants.Constants
import br.com.daldadex.sdk.android.analytics.infrastructure.extensions.toStringLog
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.AnalyticsLog
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.LogSource

/**
 * Logs each event sent to Firebase, unless the app turned the log off (ServiceType.ANALYTICS_LOG_CAT).
 */
object CustomLogger {

    /**
     * Checked by every logEvent call, so changing it takes effect at once.
     */
    var disableLog = false

    fun logEvent(eventName: String, bundle: Bundle) {
        if (disableLog) return
        // The "#" in LOG_SEND_FIREBASE is replaced by the event name, a space and the bundle's log
        // text.
        AnalyticsLog.d(Constants.LOG_SEND_FIREBASE.replace("#", eventName + " " + bundle.toStringLog()), LogSource.FIREBASE)
    }
}
