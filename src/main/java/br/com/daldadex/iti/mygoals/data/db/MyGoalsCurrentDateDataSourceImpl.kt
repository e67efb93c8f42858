/*
 * Persists the server-supplied current date as a string in the app SharedPreferences under one
 * fixed key, so every read returns the last value written.
 */
package br.com.daldadex.iti.mygoals.data.db

import android.content.SharedPreferences
import androidx.core.content.edit

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

class MyGoalsCurrentDateDataSourceImpl(
    private val appSharedPreferences: SharedPreferences
) : MyGoalsCurrentDateDataSource {

    private companion object {
        const val KEY = "mygoals_server_current_date"
    }

    override var currentDate: String
        get() {
            // A missing key, or a stored null, reads back as emptyString() instead of null.
            return appSharedPreferences.getString(KEY, emptyString()) ?: emptyString()
        }
        set(date) {
            // The core-ktx edit block applies the change asynchronously by default instead of
            // committing synchronously.
            appSharedPreferences.edit {
                putString(KEY, date)
            }
        }

}
