package br.com.daldadex.iti.push.data.source

import android.content.Context

/**
 * What this device keeps about its push registration: the push token last registered and whether
 * this device took the client's pushes.
 */
class LocalPushDataSource(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    var pushToken: String
        get() = preferences.getString(PUSH_TOKEN, "").orEmpty()
        set(value) = preferences.edit().putString(PUSH_TOKEN, value).apply()

    var isRegistered: Boolean
        get() = preferences.getBoolean(REGISTERED, false)
        set(value) = preferences.edit().putBoolean(REGISTERED, value).apply()

    /** The client's pushes go to another device while this one never took them. */
    fun isDeviceSwitchNeeded(): Boolean = !isRegistered

    private companion object {
        const val PREFERENCES = "iti_push"
        const val PUSH_TOKEN = "push_token"
        const val REGISTERED = "registered"
    }
}
