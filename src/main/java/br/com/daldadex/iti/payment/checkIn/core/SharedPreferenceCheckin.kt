/*
 * Wraps a private preferences file with one flag, which reads true until setFirstAccessFeatureDone
 * writes false.
 */
package br.com.daldadex.iti.payment.checkIn.core

import android.content.Context

/**
 * The feature's own preferences: whether the feature launch sheet was shown already.
 */
class SharedPreferenceCheckin(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Defaults to true when the key was never written, so a fresh install counts as first access.
     */
    fun isFirstAccessFeature(): Boolean = preferences.getBoolean(KEY_FIRST_ACCESS_FEATURE, true)

    fun setFirstAccessFeatureDone() {
        // apply persists in the background, but later reads through the same preferences already
        // see false.
        preferences.edit().putBoolean(KEY_FIRST_ACCESS_FEATURE, false).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "payment_checkin_preferences"
        const val KEY_FIRST_ACCESS_FEATURE = "first_access_feature"
    }
}
