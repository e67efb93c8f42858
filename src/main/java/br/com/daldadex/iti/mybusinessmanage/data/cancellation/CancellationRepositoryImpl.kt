/*
 * Implements the repository by handing each data-source call to makeFlowResult, which builds the
 * returned Result flow, and adds no logic of its own.
 */
package br.com.daldadex.iti.mybusinessmanage.data.cancellation

import br.com.daldadex.iti.mybusinessmanage.data.cancellation.responses.CancellationConfirmResponse
import br.com.daldadex.iti.mybusinessmanage.data.remote.utils.makeFlowResult
import br.com.daldadex.iti.mybusinessmanage.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * Holds only the data source and keeps no state between calls.
 */
class CancellationRepositoryImpl(
    private val dataSource: CancellationDataSource
) : CancellationRepository {
    /**
     * The suspend call sits inside the lambda because this method does not suspend, so
     * makeFlowResult decides when the request actually runs.
     */
    override fun requestCancellationConfirm(statementId: String): Flow<Result<CancellationConfirmResponse>> = makeFlowResult {
        dataSource.requestCancellationConfirm(statementId)
    }

    override fun requestSimulateCancellation(statementId: String): Flow<Result<Any>> = makeFlowResult {
        dataSource.requestSimulateCancellation(statementId)
    }

    override fun requestCancellation(statementId: String): Flow<Result<Any>> = makeFlowResult {
        dataSource.requestCancellation(statementId)
    }
}
