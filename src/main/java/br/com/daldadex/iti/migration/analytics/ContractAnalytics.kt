package br.com.daldadex.iti.migration.analytics

import android.util.Log

/** The Contract screen's events, written to the log under the tag "ContractAnalytics". */
class ContractAnalytics {

    fun trackScreenView() {
        Log.d(TAG, "trackScreenView")
    }

    private companion object {
        const val TAG = "ContractAnalytics"
    }
}
