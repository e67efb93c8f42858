/*
 * Turns any throwable from the add-limit-card flow into error data on getAddLimitCardMutable, with
 * parameters shaped like a Flow catch block.
 */
package br.com.daldadex.iti.cardonfile.ui.viewmodel

import br.com.daldadex.iti.cardonfile.data.model.response.AddLimitCardResponse
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import kotlinx.coroutines.flow.FlowCollector

internal class AddLimitCardCatchHandler(val viewModel: RegisterCardViewModel) {
    suspend fun invoke(collector: FlowCollector<AddLimitCardResponse>, e: Throwable): Unit =
        viewModel.getAddLimitCardMutable()
            .postErrorData(e)
}
