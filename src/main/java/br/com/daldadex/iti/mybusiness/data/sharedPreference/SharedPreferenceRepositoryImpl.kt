/*
 * Backs the three flags with one private SharedPreferences file. Each getter returns true while
 * its key was never written, so every flag starts on, and each setter goes through put.
 */
package br.com.daldadex.iti.mybusiness.data.sharedPreference

import android.content.Context
import android.content.SharedPreferences

class SharedPreferenceRepositoryImpl(context: Context) : SharedPreferenceRepository {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(MY_BUSINESS_SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE)

    override fun getShowWalkThrough() = sharedPreferences.getBoolean(SHOW_WALK_THROUGH, true)

    override fun setShowWalkThrough(value: Boolean) = put(SHOW_WALK_THROUGH, value)

    /**
     * Writes the same key as setShowWalkThrough, so the two setters overwrite each other and the
     * later call wins.
     */
    override fun setWalkThroughFinished(value: Boolean) = put(SHOW_WALK_THROUGH, value)

    override fun getShowContestation() = sharedPreferences.getBoolean(SHOW_CONTESTATION, true)

    override fun setShowContestation(value: Boolean) = put(SHOW_CONTESTATION, value)

    override fun getShowCancelingErrorHome() = sharedPreferences.getBoolean(SHOW_CANCELING_ERROR_HOME, true)

    override fun setShowCancelingErrorHome(value: Boolean) = put(SHOW_CANCELING_ERROR_HOME, value)

    /**
     * apply changes the in-memory value at once and writes to disk in the background, so a getter
     * called right after sees the new value.
     */
    private fun put(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()

    private companion object {
        const val MY_BUSINESS_SHARED_PREFERENCE_KEY = "MY_BUSINESS_SHARED_PREFERENCE_KEY"
        const val SHOW_WALK_THROUGH = "SHOW_WALK_THROUGH"
        const val SHOW_CONTESTATION = "SHOW_CONTESTATION"
        const val SHOW_CANCELING_ERROR_HOME = "SHOW_CANCELING_ERROR_HOME"
    }
}
