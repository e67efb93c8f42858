/*
 * Stores the walkthrough display flag in a private SharedPreferences file under a single boolean
 * key, with one method to read it and one to write it.
 */
package br.com.daldadex.iti.salelink.data.repositories

import android.content.Context
import android.content.SharedPreferences
import br.com.daldadex.iti.salelink.domain.repositories.SaleLinkSharedPreferencesRepository

class SaleLinkSharedPreferencesRepositoryImpl(
    context: Context
): SaleLinkSharedPreferencesRepository {

    private val preferences: SharedPreferences = context.getSharedPreferences(SALE_LINK_SHARED_PREFERENCES, Context.MODE_PRIVATE);

    override fun isShowLinkWalkThrough(): Boolean {
        // The default is true, so the walkthrough counts as shown until setShowLinkWalkThrough
        // stores a value.
        return preferences.getBoolean(SALE_LINK_SHOW_WALK_THROUGH_KEY, true)
    }

    override fun setShowLinkWalkThrough(show: Boolean) {
        // apply writes to disk asynchronously, but the in-memory value changes at once, so a later
        // isShowLinkWalkThrough call sees the new value.
        preferences.edit().putBoolean(SALE_LINK_SHOW_WALK_THROUGH_KEY, show).apply()
    }

    companion object {
        private const val SALE_LINK_SHARED_PREFERENCES = "SALE_LINK_SHARED_PREFERENCES"
        private const val SALE_LINK_SHOW_WALK_THROUGH_KEY = "SALE_LINK_SHOW_WALK_THROUGH_KEY"
    }
}
