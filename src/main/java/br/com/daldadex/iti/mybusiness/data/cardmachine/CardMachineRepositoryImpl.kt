/*
 * Exposes the card machine call-to-action for a workflow as a flow of results by running the data
 * source fetch inside makeRequestFlow.
 */
package br.com.daldadex.iti.mybusiness.data.cardmachine

import br.com.daldadex.iti.mybusiness.data.remote.responses.CallToActionResponse
import br.com.daldadex.iti.mybusiness.data.remote.utils.makeRequestFlow
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.flow.Flow

class CardMachineRepositoryImpl(
    private val dataSource: CardMachineDataSource
) : CardMachineRepository {

    override fun observeCallToAction(workflow: String): Flow<Result<CallToActionResponse>> {
        // The fetch sits inside the lambda, so makeRequestFlow decides when it runs.
        return makeRequestFlow { dataSource.fetchCallToAction(workflow) }
    }
}
