/*
 * Declares the repository contract, which exposes the contestation fetch and the file submission
 * as Flows of Result instead of suspend functions. Callers collect success or failure as emitted
 * values.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.contestation

import br.com.daldadex.iti.mybusinesschargeback.data.contestation.remote.ChargeBackContestationResponse
import br.com.daldadex.iti.mybusinesschargeback.data.contestation.remote.ChargebackFileContestationRequest
import br.com.daldadex.iti.mybusinesschargeback.domain.defend.ChargeBackContestationRequest
import br.com.daldadex.iti.mybusinesschargeback.result.Result
import kotlinx.coroutines.flow.Flow

interface ChargeBackContestationRepository {
    fun fetchChargeBackPayloadContestation(parameters: ChargeBackContestationRequest): Flow<Result<ChargeBackContestationResponse>>

    /**
     * A successful Result here carries a Void? value, so only the outcome is meaningful.
     */
    fun submitFilesToContestation(request: ChargebackFileContestationRequest): Flow<Result<Void?>>
}
