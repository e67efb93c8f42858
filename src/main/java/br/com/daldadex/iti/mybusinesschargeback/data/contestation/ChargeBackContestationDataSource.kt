/*
 * Declares the suspend calls that fetch a contestation payload for a chargeback and submit
 * contestation files, each returning its response directly to the coroutine caller.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.contestation

import br.com.daldadex.iti.mybusinesschargeback.data.contestation.remote.ChargeBackContestationResponse
import br.com.daldadex.iti.mybusinesschargeback.data.contestation.remote.ChargebackFileContestationRequest
import br.com.daldadex.iti.mybusinesschargeback.domain.defend.ChargeBackContestationRequest

interface ChargeBackContestationDataSource {
    suspend fun fetchChargeBackPayloadContestation(
        parameters: ChargeBackContestationRequest,
    ): ChargeBackContestationResponse

    /**
     * The return type is Void?, so the caller gets no data back beyond the call completing.
     */
    suspend fun submitFilesToContestation(
        parameters: ChargebackFileContestationRequest
    ): Void?
}
