/*
 * Stores whether the sale Pix walkthrough should be shown, in a private SharedPreferences file
 * that is read synchronously.
 */
package br.com.daldadex.iti.salepix.data.repositories

import android.content.Context
import android.content.SharedPreferences

import br.com.daldadex.iti.salepix.domain.repositories.SalePixSharedPreferencesRepository

internal class SalePixSharedPreferencesRepositoryImpl(
    context: Context
) : SalePixSharedPreferencesRepository {

    private val preferences: SharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)

    override fun getShowWalkThrough(): Boolean {
        // Returns true until setShowWalkThrough has stored a value, because
        // DEFAULT_SHOW_WALK_THROUGH is the fallback.
        return preferences.getBoolean(SHOW_WALK_THROUGH_KEY, DEFAULT_SHOW_WALK_THROUGH)
    }

    override fun setShowWalkThrough(value: Boolean) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // later get in the same process sees the new value.
        preferences.edit().putBoolean(SHOW_WALK_THROUGH_KEY, value).apply()
    }

    companion object {
        private const val SHARED_PREFERENCES_KEY = "SALE_PIX_SHARED_PREFERENCES"
        private const val SHOW_WALK_THROUGH_KEY = "SALE_PIX_SHOW_WALK_THROUGH_KEY"
        private const val DEFAULT_SHOW_WALK_THROUGH = true
    }
}
