/*
 * Keeps the last limit increase reason in a private SharedPreferences file under a single key.
 * Each save overwrites the previous reason, and apply() writes it to disk in the background.
 */
package br.com.daldadex.iti.creditcard.features.limitmanagement.data

import android.content.Context
import br.com.daldadex.iti.creditcard.features.limitmanagement.domain.repository.LimitManagementLocalRepository

class LimitManagementLocalRepositoryImpl(context: Context) : LimitManagementLocalRepository {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    override fun saveIncreaseReason(reason: String) {
        preferences.edit().putString(KEY_REASON, reason).apply()
    }

    /**
     * Null until a reason has been saved.
     */
    override fun getIncreaseReason(): String? = preferences.getString(KEY_REASON, null)

    companion object {
        private const val PREFERENCES = "creditcard_limit_management"
        private const val KEY_REASON = "increase_reason"
    }
}
