/*
 * Wraps one analysis period lookup in a cold Flow that runs on the injected dispatcher.
 */
package br.com.daldadex.iti.creditcard.features.limitmanagement.domain.usecase

import br.com.daldadex.iti.creditcard.features.limitmanagement.domain.repository.LimitManagementRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Whether a limit increase is being analysed now.
 */
class GetLimitAnalysisPeriod(
    private val repository: LimitManagementRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Each collection calls the repository again and emits one value; a failure reaches the
     * collector as an exception.
     */
    operator fun invoke(): Flow<Boolean> = flow { emit(repository.isInAnalysisPeriod()) }.flowOn(dispatcher)
}
