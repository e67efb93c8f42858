/*
 * Reads the show-onboarding flag from the local repository and emits it once through a cold flow
 * that runs on the injected dispatcher.
 */
package br.com.daldadex.iti.managecards.domain.usecase

import br.com.daldadex.iti.managecards.data.repository.ManageCardsLocalRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetShowOnboardingUseCase(
    private val localRepository: ManageCardsLocalRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun getShowOnboarding(): Flow<Boolean> {
        return flow {
            // The flag is read on every collection, so a collector sees the value stored at that
            // moment.
            val result = localRepository.getShowOnboarding()
            emit(result)
        }.flowOn(dispatcher)
    }
}
