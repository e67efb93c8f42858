/*
 * Tracks the latest activity. Creating or resuming an activity stores it, and destroying the
 * stored activity clears it; the other callbacks do nothing. It only receives these calls once it
 * is registered with the Application.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the activity in use for [br.com.daldadex.sdk.android.analytics.infrastructure.utils.singletons.ActivityApplicationInstance].
 */
class ApplicationActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Holds a strong reference until that same activity is destroyed.
     */
    private var currentActivity: Activity? = null

    fun getCurrentActivity(): Activity? = currentActivity

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Also set on create, so an activity is available before its first resume.
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // An identity check: when an older activity is destroyed after a newer one has resumed,
        // the newer one stays.
        if (currentActivity === activity) currentActivity = null
    }
}
