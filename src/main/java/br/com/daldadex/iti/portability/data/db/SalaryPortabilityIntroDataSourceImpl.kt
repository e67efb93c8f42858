package br.com.daldadex.iti.portability.data.db

import android.content.SharedPreferences

/** Whether the introduction is still to be shown, kept in the preferences the app hands in. */
class SalaryPortabilityIntroDataSourceImpl(
    private val sharedPreferences: SharedPreferences
) : SalaryPortabilityIntroDataSource {

    override fun isPending(): Boolean = sharedPreferences.getBoolean(KEY_INTRO_PENDING, true)

    override fun setPending(pending: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_INTRO_PENDING, pending).apply()
    }

    private companion object {
        const val KEY_INTRO_PENDING = "salary_portability_intro_pending"
    }
}
