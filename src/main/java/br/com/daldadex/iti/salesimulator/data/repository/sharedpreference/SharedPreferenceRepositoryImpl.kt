/*
 * Keeps one boolean flag in a private SharedPreferences file, opened once at construction, whose
 * file and key names come from package-level constants.
 */
package br.com.daldadex.iti.salesimulator.data.repository.sharedpreference

import android.content.Context
import android.content.SharedPreferences

import br.com.daldadex.iti.salesimulator.domain.repository.SharedPreferenceRepository

class SharedPreferenceRepositoryImpl(context: Context) : SharedPreferenceRepository {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(
            SALE_SIMULATOR_SHARED_PREFERENCE_KEY,
            Context.MODE_PRIVATE
        )

    /**
     * Returns true while the flag has never been written.
     */
    override fun getPreferenceValue(): Boolean = sharedPreferences.getBoolean(
        SALE_SIMULATOR_PREFERENCE_VALUE, true
    )

    override fun setPreferenceValue(value: Boolean) {
        // apply() updates memory at once and writes to disk in the background, without reporting
        // failure.
        sharedPreferences.edit()
            .putBoolean(
                SALE_SIMULATOR_PREFERENCE_VALUE,
                value
            )
            .apply()
    }
}
