/*
 * Turns any throwable from the score fetch into error data on getScoreMutable, with parameters
 * shaped like a Flow catch block.
 */
package br.com.daldadex.iti.cardonfile.ui.viewmodel

import br.com.daldadex.iti.cardonfile.data.model.response.ScoreResponse
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import kotlinx.coroutines.flow.FlowCollector

internal class FetchScoreCatchHandler(val viewModel: RegisterCardViewModel) {
    suspend fun invoke(collector: FlowCollector<ScoreResponse>, e: Throwable): Unit =
        viewModel.getScoreMutable()
            .postErrorData(e)
}
