package br.com.daldadex.iti.migration.analytics

import android.util.Log

/** The OnDemand screen's events, written to the log under the tag "OnDemandAnalytics". */
class OnDemandAnalytics {

    fun trackSuccessStep() {
        Log.d(TAG, "trackSuccessStep")
    }

    fun trackSuccessContent() {
        Log.d(TAG, "trackSuccessContent")
    }

    fun trackProcessingStep() {
        Log.d(TAG, "trackProcessingStep")
    }

    private companion object {
        const val TAG = "OnDemandAnalytics"
    }
}
