package br.com.daldadex.iti.managecards.data.repository

import android.content.SharedPreferences

/** What the user chose on this device: whether the onboarding is still to show, and the import consent. */
class ManageCardsLocalRepository(private val preferences: SharedPreferences) {

    fun getShowOnboarding(): Boolean = preferences.getBoolean(KEY_SHOW_ONBOARDING, true)

    fun setShowOnboarding(value: Boolean): Boolean =
        preferences.edit().putBoolean(KEY_SHOW_ONBOARDING, value).commit()

    fun getUserAcceptedToImportItauCards(): Boolean = preferences.getBoolean(KEY_ACCEPTED_IMPORT, false)

    fun setUserAcceptedToImportItauCards(value: Boolean): Boolean =
        preferences.edit().putBoolean(KEY_ACCEPTED_IMPORT, value).commit()

    private companion object {
        const val KEY_SHOW_ONBOARDING = "managecards_show_onboarding"
        const val KEY_ACCEPTED_IMPORT = "managecards_user_accepted_import_itau_cards"
    }
}
