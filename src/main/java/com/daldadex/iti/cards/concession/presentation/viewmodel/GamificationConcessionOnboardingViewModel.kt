/*
 * Records that onboarding is done by marking it completed in the local data source; the view model
 * holds no other state.
 */
package com.daldadex.iti.cards.concession.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.daldadex.iti.cards.concession.data.datasource.GamificationConcessionLocalDataSource

class GamificationConcessionOnboardingViewModel(
    private val localDataSource: GamificationConcessionLocalDataSource
) : ViewModel() {

    fun completeOnboarding() {
        localDataSource.markOnboardingCompleted()
    }

}
