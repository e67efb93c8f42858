/*
 * Adapts ChargeBackContestationDataSource to the repository contract by passing each call into
 * makeRequestFlow, which turns the suspend data-source call into a Flow of Result. The data-source
 * call sits inside the lambda, so no request happens until makeRequestFlow invokes it. Parameters
 * are forwarded unchanged.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.contestation

import br.com.daldadex.iti.mybusinesschargeback.data.contestation.remote.ChargeBackContestationResponse
import br.com.daldadex.iti.mybusinesschargeback.data.contestation.remote.ChargebackFileContestationRequest
import br.com.daldadex.iti.mybusinesschargeback.data.remote.utils.makeRequestFlow
import br.com.daldadex.iti.mybusinesschargeback.domain.defend.ChargeBackContestationRequest
import br.com.daldadex.iti.mybusinesschargeback.result.Result
import kotlinx.coroutines.flow.Flow

class ChargeBackContestationRepositoryImpl(
    private val dataSource: ChargeBackContestationDataSource
) : ChargeBackContestationRepository {

    override fun fetchChargeBackPayloadContestation(parameters: ChargeBackContestationRequest): Flow<Result<ChargeBackContestationResponse>> = makeRequestFlow {
        dataSource.fetchChargeBackPayloadContestation(parameters)
    }

    override fun submitFilesToContestation(request: ChargebackFileContestationRequest): Flow<Result<Void?>>  = makeRequestFlow {
        dataSource.submitFilesToContestation(request)
    }
}
