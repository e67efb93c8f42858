/*
 * Loads consents from the repository inside a flow and emits one state for each collection:
 * Success with the converted data, or Error.
 */
package br.com.daldadex.iti.openfinancecentral.domain.usecase.consent

import br.com.daldadex.iti.openfinancecentral.data.repository.consent.ConsentRepository
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consent.ConsentsBO
import br.com.daldadex.iti.openfinancecentral.domain.state.consent.ConsentOpenFinanceState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ConsentOpenFinanceUseCaseImpl(
    private val consentRepository: ConsentRepository
) : ConsentOpenFinanceUseCase {

    /**
     * The flow is cold, so the repository is called again each time the flow is collected.
     */
    override suspend fun fetchConsents(): Flow<ConsentOpenFinanceState> =
        flow {
            var consents = ConsentsBO()
            // The fold runs outside runCatching, so an exception thrown while emitting is not
            // turned into Error.
            runCatching {
                consents = consentRepository.fetchConsents()
            }.fold(
                onSuccess = { emit(ConsentOpenFinanceState.Success(consents.toVo())) },
                onFailure = { emit(ConsentOpenFinanceState.Error) }
            )
        }
}
