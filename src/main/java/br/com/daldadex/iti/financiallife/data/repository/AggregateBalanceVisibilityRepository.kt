/*
 * Stores one boolean in a private SharedPreferences file that is looked up again on each call.
 * setVisibility writes asynchronously through apply. isVisible defaults to true, so the balance is
 * shown until the user first hides it.
 */
package br.com.daldadex.iti.financiallife.data.repository

import android.content.Context

/** Keeps whether the user shows or hides the aggregated balance, on this device. */
class AggregateBalanceVisibilityRepository(private val context: Context) {

    private val preferences
        get() = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun setVisibility(isVisible: Boolean) {
        preferences.edit().putBoolean(BALANCE_VISIBLE_KEY, isVisible).apply()
    }

    fun isVisible(): Boolean = preferences.getBoolean(BALANCE_VISIBLE_KEY, true)

    private companion object {
        const val PREFERENCES_NAME = "financial_life_balance_visibility"
        const val BALANCE_VISIBLE_KEY = "balance_visible"
    }
}
