/*
 * Sets the preference flag that FetchShowWithdrawTutorialUseCase reads, turning its result to
 * false.
 */
package br.com.daldadex.iti.pixhub.domain.usecase

import android.content.SharedPreferences

/** Marks the withdraw and change news as shown. */
class SetShowWithdrawTutorialUseCase(private val preferences: SharedPreferences) {

    suspend fun execute() {
        // apply() saves in the background, so this returns before the write reaches disk.
        preferences.edit().putBoolean(KEY_WITHDRAW_TUTORIAL_SHOWN, true).apply()
    }

    companion object {
        /**
         * Shared with the fetch use case; both need the same preferences instance to see the flag.
         */
        const val KEY_WITHDRAW_TUTORIAL_SHOWN = "pix_withdraw_tutorial_shown"
    }
}
