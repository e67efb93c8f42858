package br.com.daldadex.iti.migration.analytics

import android.util.Log

/** The LandingPage screen's events, written to the log under the tag "LandingPageAnalytics". */
class LandingPageAnalytics {

    fun trackScreenStart() {
        Log.d(TAG, "trackScreenStart")
    }

    fun trackScreenEnd() {
        Log.d(TAG, "trackScreenEnd")
    }

    fun trackCarouselAction(tag: String) {
        Log.d(TAG, "trackCarouselAction:$tag")
    }

    private companion object {
        const val TAG = "LandingPageAnalytics"
    }
}
