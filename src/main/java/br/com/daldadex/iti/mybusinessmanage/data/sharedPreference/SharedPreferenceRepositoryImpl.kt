/*
 * Keeps the walkthrough flag in a private SharedPreferences file opened once per instance.
 */
package br.com.daldadex.iti.mybusinessmanage.data.sharedPreference

import android.content.Context
import android.content.SharedPreferences

class SharedPreferenceRepositoryImpl(context: Context) : SharedPreferenceRepository {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(MY_BUSINESS_MANAGE_SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE)

    /**
     * A missing key reads as true, so the walkthrough shows until false is stored.
     */
    override fun getShowWalkThrough() = sharedPreferences.getBoolean(SHOW_WALK_THROUGH, true)

    /**
     * apply() updates memory at once and writes to disk in the background, returning no result.
     */
    override fun setShowWalkThrough(value: Boolean) =
        sharedPreferences.edit().putBoolean(SHOW_WALK_THROUGH, value).apply()

    private companion object {
        const val MY_BUSINESS_MANAGE_SHARED_PREFERENCE_KEY = "MY_BUSINESS_MANAGE_SHARED_PREFERENCE_KEY"
        const val SHOW_WALK_THROUGH = "SHOW_WALK_THROUGH"
    }
}
