/*
 * Runs sending the increase reason and saving it locally as one flow on the injected dispatcher.
 */
package br.com.daldadex.iti.creditcard.features.limitmanagement.domain.usecase

import br.com.daldadex.iti.creditcard.features.limitmanagement.domain.repository.LimitManagementLocalRepository
import br.com.daldadex.iti.creditcard.features.limitmanagement.domain.repository.LimitManagementRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Sends why the user wants a higher limit and which limit, and remembers the reason once sent.
 */
class SendIncreaseLimitAnalytics(
    private val repository: LimitManagementRepository,
    private val localRepository: LimitManagementLocalRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(reason: String, desiredLimit: String): Flow<Unit> = flow {
        // Sending comes first, so if it throws, the reason is not saved and nothing is emitted;
        // the single Unit marks that both steps finished.
        repository.sendIncreaseLimitReason(reason, desiredLimit)
        localRepository.saveIncreaseReason(reason)
        emit(Unit)
    }.flowOn(dispatcher)
}
