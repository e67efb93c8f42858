package br.com.daldadex.iti.migration.analytics

import android.util.Log

/** The Modal screen's events, written to the log under the tag "ModalAnalytics". */
class ModalAnalytics {

    fun trackModalView(tag: String) {
        Log.d(TAG, "trackModalView:$tag")
    }

    private companion object {
        const val TAG = "ModalAnalytics"
    }
}
