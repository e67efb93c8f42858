/*
 * Submits contestation files through the repository and relays its result stream through the
 * FlowUseCase base, which receives the dispatcher and error counter. The success payload is Void?,
 * so a Success only signals completion.
 */
package br.com.daldadex.iti.mybusinesschargeback.domain.defend

import br.com.daldadex.iti.mybusinesschargeback.data.contestation.ChargeBackContestationRepository
import br.com.daldadex.iti.mybusinesschargeback.data.contestation.remote.ChargebackFileContestationRequest
import br.com.daldadex.iti.mybusinesschargeback.domain.FlowUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinesschargeback.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class ChargeBackDefendSubmitUseCase(
    private val repository: ChargeBackContestationRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
):
    FlowUseCase<
        ChargebackFileContestationRequest,
            Void?
            >(coroutineDispatcher, errorCounter) {

    override fun createFlow(parameters: ChargebackFileContestationRequest): Flow<
            Result<Void?>> {
        // Each branch yields an equivalent value: Loading and Error pass through, and Success is
        // rebuilt with the same data. The stream's content is therefore unchanged, although
        // mapLatest still drops an unfinished mapping when a newer emission arrives.
        return repository.submitFilesToContestation(parameters).mapLatest {
            when (it) {
                is Result.Loading -> it
                is Result.Error -> it
                is Result.Success ->
                    Result.Success(it.data)
            }
        }
    }
}
