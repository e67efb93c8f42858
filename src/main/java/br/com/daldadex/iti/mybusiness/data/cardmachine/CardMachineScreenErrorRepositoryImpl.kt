/*
 * Wraps the suspend error screen fetch in makeRequestFlow, so callers observe a Result stream.
 */
package br.com.daldadex.iti.mybusiness.data.cardmachine

import br.com.daldadex.iti.mybusiness.data.remote.utils.makeRequestFlow
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.flow.Flow

class CardMachineScreenErrorRepositoryImpl(
    private val dataSource: CardMachineScreenErrorDataSource
) : CardMachineScreenErrorRepository {

    override fun getScreenError(workflow: String): Flow<Result<CardMachineErrorScreenResponse>> {
        // The workflow string is passed on unchanged as the screen error code.
        return makeRequestFlow { dataSource.getScreenErrorCode(workflow) }
    }
}
