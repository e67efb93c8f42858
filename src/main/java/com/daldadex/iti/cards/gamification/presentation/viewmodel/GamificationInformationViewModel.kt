/*
 * Publishes three screen states, all built by InformationFactory: general information, rules
 * details and a status list. Each load method synchronously replaces its own flow's value. Nothing
 * is loaded until the matching method is called.
 */
package com.daldadex.iti.cards.gamification.presentation.viewmodel

import com.daldadex.iti.cards.gamification.core.BaseViewModel
import com.daldadex.iti.cards.gamification.domain.factory.InformationFactory
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationInformationStatusVO
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationInformationVO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class GamificationInformationViewModel(
    private val factory: InformationFactory,
) : BaseViewModel() {
    /**
     * Stays null until loadInformation runs, so collectors must handle a missing value.
     */
    private val mutableInformation = MutableStateFlow<GamificationInformationVO?>(null)
    /**
     * Exposed as a read-only StateFlow so only this view model can change the value.
     */
    val information: StateFlow<GamificationInformationVO?> = mutableInformation

    private val mutableDetails = MutableStateFlow<GamificationInformationVO?>(null)
    val details: StateFlow<GamificationInformationVO?> = mutableDetails

    /**
     * Starts as an empty list rather than null, so observers see no statuses before loadStatuses
     * runs.
     */
    private val mutableStatuses = MutableStateFlow(emptyList<GamificationInformationStatusVO>())
    val statuses: StateFlow<List<GamificationInformationStatusVO>> = mutableStatuses

    fun loadInformation() {
        mutableInformation.value = factory.getGeneralInformation()
    }

    fun loadDetails() {
        mutableDetails.value = factory.getRulesInformation()
    }

    fun loadStatuses() {
        mutableStatuses.value = factory.getStatusList()
    }
}
