/*
 * Exposes the three cancellation calls as Flows of Result for the screens.
 */
package br.com.daldadex.iti.mybusiness.data.selling.cancellation

import br.com.daldadex.iti.mybusiness.data.remote.utils.makeRequestFlow
import br.com.daldadex.iti.mybusiness.data.selling.cancellation.responses.CancellationConfirmResponse
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.flow.Flow

interface CancellationRepository {
    fun requestCancellationConfirm(statementId: String): Flow<Result<CancellationConfirmResponse>>
    fun requestSimulateCancellation(statementId: String): Flow<Result<Any>>
    fun requestCancellation(statementId: String): Flow<Result<Any>>
}

/**
 * Each method wraps its data source call in makeRequestFlow: Loading is emitted, then Success with
 * the answer, and any exception ends the flow for the collector to catch. Each collection runs the
 * request again, so collecting a flow twice sends the call twice.
 */
class CancellationRepositoryImpl(private val dataSource: CancellationDataSource) : CancellationRepository {
    override fun requestCancellationConfirm(statementId: String) =
        makeRequestFlow { dataSource.requestCancellationConfirm(statementId) }

    override fun requestSimulateCancellation(statementId: String) =
        makeRequestFlow { dataSource.requestSimulateCancellation(statementId) }

    override fun requestCancellation(statementId: String) =
        makeRequestFlow { dataSource.requestCancellation(statementId) }
}
