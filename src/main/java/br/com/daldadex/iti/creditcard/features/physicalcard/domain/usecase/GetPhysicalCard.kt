/*
 * Use case that loads the physical card through the repository, passing its dispatcher to UseCase.
 * It takes no input, ignores any params and maps nothing.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.domain.usecase

import br.com.daldadex.iti.creditcard.common.domain.UseCase
import br.com.daldadex.iti.creditcard.features.physicalcard.domain.PhysicalCardRepository
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.PhysicalCardResponse
import kotlinx.coroutines.CoroutineDispatcher

class GetPhysicalCard(
    private val repository: PhysicalCardRepository,
    dispatcher: CoroutineDispatcher,
) : UseCase<PhysicalCardResponse, Any>(dispatcher) {
    override suspend fun executeSuspend(params: Any?): PhysicalCardResponse = repository.fetchPhysicalCard()
}
