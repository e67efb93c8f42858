/*
 * Writes the show-onboarding flag through the local repository and emits the repository's Boolean
 * result once, in a cold flow that runs on the injected dispatcher.
 */
package br.com.daldadex.iti.managecards.domain.usecase

import br.com.daldadex.iti.managecards.data.repository.ManageCardsLocalRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SetShowOnboardingUseCase(
    private val localRepository: ManageCardsLocalRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun setShowOnboarding(value: Boolean): Flow<Boolean> {
        // The write happens only when the flow is collected. Calling this method alone changes
        // nothing, and collecting the flow twice writes twice.
        return flow {
            val result = localRepository.setShowOnboarding(value)
            emit(result)
        }.flowOn(dispatcher)
    }
}
