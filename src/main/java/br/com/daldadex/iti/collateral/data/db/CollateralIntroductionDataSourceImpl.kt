/*
 * Stores introduction flags in the injected SharedPreferences, where a stored true marks a key as
 * done.
 */
package br.com.daldadex.iti.collateral.data.db

import android.content.SharedPreferences

class CollateralIntroductionDataSourceImpl(private val appSharedPreferences: SharedPreferences) : CollateralIntroductionDataSource {
    override fun putFlag(key: String, flag: Boolean) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so the
        // call does not block.
        appSharedPreferences.edit().apply {
            putBoolean(key, flag)
        }.apply()
    }

    override fun isPending(key: String): Boolean {
        // A key that was never written reads as false and so counts as pending.
        return appSharedPreferences.getBoolean(key, false).not()
    }
}
