package com.daldadex.iti.libraries.camera.analytics

import android.util.Log

/**
 * Stand-in for the Adobe analytics of the camera screens (an analytics service is not rebuilt):
 * it logs the page and action names the screens hand it.
 */
class CameraAdobeTracker {

    fun trackState(pageName: String) {
        Log.d(TAG, "state $pageName")
    }

    fun trackAction(pageName: String, action: String) {
        Log.d(TAG, "action $pageName $action")
    }

    private companion object {
        const val TAG = "CameraAdobeTracker"
    }
}
