/*
 * Fetches the contestation payload for a chargeback and converts each success into a
 * ChargeBackContestationVO. The ChargeBackContestationRequest goes to the repository unchanged.
 * Loading and error results pass through, and a success with a response is mapped by
 * toChargeBackContestationVO. A success whose response is null becomes an Error carrying
 * InvalidParameterException, so a Success downstream always holds a view object.
 */
package br.com.daldadex.iti.mybusinesschargeback.domain.defend

import br.com.daldadex.iti.mybusinesschargeback.data.contestation.ChargeBackContestationRepository
import br.com.daldadex.iti.mybusinesschargeback.data.contestation.remote.ChargeBackContestationResponse
import br.com.daldadex.iti.mybusinesschargeback.data.mapper.contestation.toChargeBackContestationVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.contestation.ChargeBackContestationVO
import br.com.daldadex.iti.mybusinesschargeback.domain.FlowUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinesschargeback.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import java.security.InvalidParameterException

class ChargeBackDefendUseCase(
    private val repository: ChargeBackContestationRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : FlowUseCase<ChargeBackContestationRequest, ChargeBackContestationVO>(
    coroutineDispatcher,
    errorCounter
) {
    override fun createFlow(parameters: ChargeBackContestationRequest): Flow<Result<ChargeBackContestationVO>> {
        // mapLatest cancels an unfinished mapping when the repository emits again, so only the
        // newest result is converted.
        return repository.fetchChargeBackPayloadContestation(parameters).mapLatest { result ->
            when (result) {
                is Result.Loading -> result
                is Result.Error -> result
                is Result.Success -> {
                    val contestation: ChargeBackContestationResponse? = result.data
                    if (contestation != null) {
                        val vo: ChargeBackContestationVO = contestation.toChargeBackContestationVO()
                        Result.Success(vo)
                    } else {
                        // This follows the same null rule as the details use case: a missing body
                        // is reported as a failure rather than as an empty success.
                        Result.Error(InvalidParameterException("Not found what was expected"))
                    }
                }
            }
        }
    }
}
