/*
 * Use case that fetches the solicitation success screen's content. The dispatcher goes to the
 * UseCase base, params are ignored, and the repository's response is returned as is. Mapping and
 * failure handling are left to whoever collects it.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.domain.usecase

import br.com.daldadex.iti.creditcard.common.domain.UseCase
import br.com.daldadex.iti.creditcard.features.physicalcard.domain.PhysicalCardSolicitationSuccessRepository
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.PhysicalCardSolicitationSuccessResponse
import kotlinx.coroutines.CoroutineDispatcher

class GetPhysicalCardSolicitationSuccess(
    private val repository: PhysicalCardSolicitationSuccessRepository,
    dispatcher: CoroutineDispatcher,
) : UseCase<PhysicalCardSolicitationSuccessResponse, Any>(dispatcher) {
    override suspend fun executeSuspend(params: Any?): PhysicalCardSolicitationSuccessResponse =
        repository.fetchSolicitationSuccess()
}
