/*
 * Stores one boolean flag in SharedPreferences and reports first-run status as the negation of
 * that stored flag.
 */
package br.com.daldadex.iti.mygoals.data.db

import android.content.SharedPreferences
import androidx.core.content.edit

class MyGoalsIntroductionDataSourceImpl(
    private val appSharedPreferences: SharedPreferences
) : MyGoalsIntroductionDataSource {

    companion object {
        const val KEY = "IS_MY_GOALS_FIRST_RUN"
    }

    override fun setFirstRun(
        isFirstRun: Boolean
    ) {
        appSharedPreferences.edit {
            putBoolean(KEY, isFirstRun)
        }
    }

    override fun isFirstRun(): Boolean {
        // An absent key reads as false, so this returns true until something is written; after
        // setFirstRun(true) it returns false, and after setFirstRun(false) it returns true.
        return appSharedPreferences.getBoolean(KEY, false).not()
    }
}
