/*
 * Stores the tracking route flag in a private SharedPreferences file. initPreferences must run
 * first: until then updatePreference does nothing and isTrackingRoute returns false.
 */
package br.com.daldadex.iti.multiplecardtracking.data.preferences

import android.content.Context
import android.content.SharedPreferences

/** Keeps the tracking route flag in the app's private preferences. */
class ItauPreferencesImp : ItauPreferences {

    private var preferences: SharedPreferences? = null

    override fun initPreferences(context: Context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    override fun updatePreference(isTrackingRoute: Boolean) {
        // apply writes to disk in the background, but the new value is visible to isTrackingRoute
        // at once.
        preferences?.edit()?.putBoolean(KEY_TRACKING_ROUTE, isTrackingRoute)?.apply()
    }

    /**
     * False is returned both when the key was never written and when the preferences are not yet
     * initialised.
     */
    override fun isTrackingRoute(): Boolean =
        preferences?.getBoolean(KEY_TRACKING_ROUTE, false) ?: false

    private companion object {
        const val PREFERENCES_NAME = "multiplecard_tracking"
        const val KEY_TRACKING_ROUTE = "tracking_route"
    }
}
