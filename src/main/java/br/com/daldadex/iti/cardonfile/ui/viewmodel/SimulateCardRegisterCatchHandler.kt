/*
 * Turns any throwable from the card register simulation into error data on getEmptyMutable, with
 * parameters shaped like a Flow catch block.
 */
package br.com.daldadex.iti.cardonfile.ui.viewmodel

import br.com.daldadex.iti.cardonfile.data.model.response.EmptyResponse
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import kotlinx.coroutines.flow.FlowCollector

internal class SimulateCardRegisterCatchHandler(val viewModel: RegisterCardViewModel) {
    suspend fun invoke(collector: FlowCollector<EmptyResponse>, e: Throwable): Unit =
        viewModel.getEmptyMutable()
            .postErrorData(e)
}
