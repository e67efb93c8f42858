/*
 * Keeps the concession game's remembered flags in the SharedPreferences it is given, with one
 * boolean key per flag. Each write goes through apply(), which changes the in-memory value at once
 * and saves it to disk in the background. Every read defaults to false, so a fresh install or a
 * removed key reads as not seen.
 */
package com.daldadex.iti.cards.concession.data.datasource

import android.content.SharedPreferences

internal class GamificationConcessionLocalDataSourceImpl(
    private val preferences: SharedPreferences
) : GamificationConcessionLocalDataSource {

    override fun isOnboardingCompleted() = preferences.getBoolean(ONBOARDING_COMPLETED, false)

    override fun markOnboardingCompleted() = preferences.edit().putBoolean(ONBOARDING_COMPLETED, true).apply()

    override fun isIncomeSuccessMarked() = preferences.getBoolean(INCOME_SUCCESS, false)

    override fun markIncomeSuccess() = preferences.edit().putBoolean(INCOME_SUCCESS, true).apply()

    override fun clearIncomeData() = preferences.edit().remove(INCOME_SUCCESS).apply()

    override fun isProgressDialogVisible() = preferences.getBoolean(PROGRESS_DIALOG, false)

    override fun markProgressDialogVisible() = preferences.edit().putBoolean(PROGRESS_DIALOG, true).apply()

    /**
     * Writes false instead of removing the key as clearProgress does; isProgressDialogVisible
     * reads false either way.
     */
    override fun resetIncomeProgress() = preferences.edit().putBoolean(PROGRESS_DIALOG, false).apply()

    override fun clearProgress() = preferences.edit().remove(PROGRESS_DIALOG).apply()

    companion object {
        // Public, unlike the keys, so code outside this class can name the preferences file.
        const val PREFERENCES_NAME = "cards_gamification_concession"
        private const val ONBOARDING_COMPLETED = "onboarding_completed"
        private const val INCOME_SUCCESS = "income_success"
        private const val PROGRESS_DIALOG = "income_progress_dialog"
    }
}
