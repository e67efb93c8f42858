/*
 * Use case that loads the card limit for the hub from the repository.
 */
package br.com.daldadex.iti.creditcard.features.hub.domain.usecase

import br.com.daldadex.iti.creditcard.common.data.limitmanagement.CardLimitData
import br.com.daldadex.iti.creditcard.common.domain.UseCase
import br.com.daldadex.iti.creditcard.features.hub.domain.HubRepository
import kotlinx.coroutines.CoroutineDispatcher

class GetCardLimit(
    private val repository: HubRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<CardLimitData, Unit>(dispatcher) {
    /**
     * The Unit parameter is ignored, so execute can be called without one.
     */
    override suspend fun executeSuspend(params: Unit?): CardLimitData = repository.getCardLimit()
}
