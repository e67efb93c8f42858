/*
 * Restarts the income step by clearing both the stored income data and the saved progress in the
 * local data source, clearing the income data first.
 */
package com.daldadex.iti.cards.concession.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.daldadex.iti.cards.concession.data.datasource.GamificationConcessionLocalDataSource

class GamificationConcessionIncomeRestartViewModel(
    private val localDataSource: GamificationConcessionLocalDataSource
) : ViewModel() {

    fun restart() {
        localDataSource.clearIncomeData()
        localDataSource.clearProgress()
    }

}
