/*
 * Exposes a single reset action that delegates entirely to the local data source's reset, holding
 * no state of its own.
 */
package com.daldadex.iti.cards.gamification.presentation.viewmodel

import com.daldadex.iti.cards.gamification.core.BaseViewModel
import com.daldadex.iti.cards.gamification.data.datasource.GamificationLimitLocalDataSource

class GamificationFailedViewModel(
    localRepository: GamificationLimitLocalDataSource
) : BaseViewModel() {
    private val dataSource = localRepository

    fun reset() {
        dataSource.reset()
    }
}
