/*
 * Backs the sale cancellation flow with three calls: the content of the confirm screen, a
 * simulation, and the cancellation itself.
 */
package br.com.daldadex.iti.mybusiness.data.selling.cancellation

import br.com.daldadex.iti.mybusiness.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusiness.data.remote.MyBusinessEj9Api
import br.com.daldadex.iti.mybusiness.data.remote.utils.makeRequest
import br.com.daldadex.iti.mybusiness.data.selling.cancellation.responses.CancellationConfirmResponse
import br.com.daldadex.iti.mybusiness.data.selling.cancellation.responses.StatementEj9Response

/**
 * Calls keyed by statement id: the confirm screen through MyBusinessApi, the simulation and the
 * cancellation itself through MyBusinessEj9Api.
 */
interface CancellationDataSource {
    suspend fun requestCancellationConfirm(statementId: String): CancellationConfirmResponse
    suspend fun requestSimulateCancellation(statementId: String): Any?
    suspend fun requestCancellation(statementId: String): Any?
}

class NetworkCancellationDataSource(
    private val api: MyBusinessApi,
    private val apiEj9: MyBusinessEj9Api
) : CancellationDataSource {
    /**
     * Goes through makeRequest, so an error status becomes HttpException. The id is sent in a
     * one-entry map keyed "statement_id".
     */
    override suspend fun requestCancellationConfirm(statementId: String) =
        makeRequest(api) { fetchSaleCancellationLink(mapOf("statement_id" to statementId)) }

    /**
     * Not wrapped in makeRequest: the Ej9 API's answer is returned as it comes, with the id sent
     * in a StatementEj9Response body.
     */
    override suspend fun requestSimulateCancellation(statementId: String): Any? =
        apiEj9.postSaleCancellationSimulate(StatementEj9Response(statementId = statementId))

    /**
     * Uses the same body and handling as the simulation; only the endpoint differs.
     */
    override suspend fun requestCancellation(statementId: String): Any? =
        apiEj9.postSaleCancellationEffect(StatementEj9Response(statementId = statementId))
}
