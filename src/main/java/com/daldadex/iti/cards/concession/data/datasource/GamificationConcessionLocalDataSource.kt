package com.daldadex.iti.cards.concession.data.datasource

/**
 * What the device remembers of the game between visits: the onboarding seen, the balance mission's
 * success seen and whether an income screen (success or restart) is on its way.
 */
interface GamificationConcessionLocalDataSource {
    fun isOnboardingCompleted(): Boolean
    fun markOnboardingCompleted()

    fun isIncomeSuccessMarked(): Boolean
    fun markIncomeSuccess()
    fun clearIncomeData()

    /** True from the moment an income screen is sent until that screen is closed. */
    fun isProgressDialogVisible(): Boolean
    fun markProgressDialogVisible()
    fun resetIncomeProgress()
    fun clearProgress()
}
