/*
 * Turns a feedback option choice into a call on the local data source.
 */
package com.daldadex.iti.cards.gamification.presentation.viewmodel

import com.daldadex.iti.cards.gamification.core.BaseViewModel
import com.daldadex.iti.cards.gamification.data.datasource.GamificationLimitLocalDataSource

class GamificationCompletedFeedBackViewModel(
    localRepository: GamificationLimitLocalDataSource
) : BaseViewModel() {
    private val dataSource = localRepository

    fun handleOption(id: Int) {
        when (id) {
            // Only id 2 calls markCompleted; every other id does nothing.
            2 -> dataSource.markCompleted()
        }
    }
}
