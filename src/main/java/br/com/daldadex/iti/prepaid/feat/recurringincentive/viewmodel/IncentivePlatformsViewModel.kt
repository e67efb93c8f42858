/*
 * Exposes the incentive's participating platforms as a flow backed by the incentive platforms use
 * case.
 */
package br.com.daldadex.iti.prepaid.feat.recurringincentive.viewmodel

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.prepaid.domain.model.business.IncentivePlatformsBO
import br.com.daldadex.iti.prepaid.domain.usecase.IncentivePlatformsUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidListCardsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The recurring incentive's participating platforms. */
class IncentivePlatformsViewModel(
    private val incentivePlatformsUseCase: IncentivePlatformsUseCase,
    private val listCardsUseCase: PrepaidListCardsUseCase,
) : ViewModel() {

    /**
     * Cold flow: each collector runs the use case again and gets one list, and an exception from
     * the use case reaches the collector.
     */
    fun platformDescriptions(): Flow<List<IncentivePlatformsBO>> = flow { emit(incentivePlatformsUseCase()) }
}
