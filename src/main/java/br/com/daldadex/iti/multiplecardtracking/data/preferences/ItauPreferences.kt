package br.com.daldadex.iti.multiplecardtracking.data.preferences

import android.content.Context

/** Whether the tracking screens follow the account route (true) or the card route (false). */
interface ItauPreferences {
    fun initPreferences(context: Context)
    fun updatePreference(isTrackingRoute: Boolean)
    fun isTrackingRoute(): Boolean
}
