/*
 * Forwards a step number unchanged to the local data source's saveProgress, with no state or
 * checks on the step here.
 */
package com.daldadex.iti.cards.gamification.presentation.viewmodel

import com.daldadex.iti.cards.gamification.core.BaseViewModel
import com.daldadex.iti.cards.gamification.data.datasource.GamificationLimitLocalDataSource

class GamificationFirstMonthSuccessViewModel(
    localRepository: GamificationLimitLocalDataSource
) : BaseViewModel() {
    private val dataSource = localRepository

    fun saveProgress(step: Int) {
        dataSource.saveProgress(step)
    }
}
