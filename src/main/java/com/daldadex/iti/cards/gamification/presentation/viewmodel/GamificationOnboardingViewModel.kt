/*
 * Onboarding screen model whose only action, resetLocalData, clears the gamification limit local
 * data source it is given.
 */
package com.daldadex.iti.cards.gamification.presentation.viewmodel

import com.daldadex.iti.cards.gamification.core.BaseViewModel
import com.daldadex.iti.cards.gamification.data.datasource.GamificationLimitLocalDataSource

class GamificationOnboardingViewModel(
    private val localRepository: GamificationLimitLocalDataSource
) : BaseViewModel() {
    fun resetLocalData() {
        localRepository.clear()
    }
}
