/*
 * Keeps one boolean per goal in SharedPreferences, using the goal id itself as the key and reading
 * it back negated.
 */
package br.com.daldadex.iti.mygoals.data.db

import android.content.SharedPreferences
import androidx.core.content.edit

class MyGoalsRescueDataSourceImpl(
    private val appSharedPreferences: SharedPreferences
) : MyGoalsRescueDataSource {

    override fun setRescued(isRescued: Boolean, goalId: String) {
        appSharedPreferences.edit {
            putBoolean(goalId, isRescued)
        }
    }

    override fun isRescued(goalId: String): Boolean {
        // Unknown goal ids read as true; after setRescued(true, id), isRescued(id) returns false.
        return appSharedPreferences.getBoolean(goalId, false).not()
    }
}
