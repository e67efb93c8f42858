/*
 * Turns any throwable from the card register flow into error data on getRegisterCardMutable, with
 * parameters shaped like a Flow catch block.
 */
package br.com.daldadex.iti.cardonfile.ui.viewmodel

import br.com.daldadex.iti.cardonfile.data.model.response.RegisterCardResponse
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import kotlinx.coroutines.flow.FlowCollector

internal class EffectCardRegisterCatchHandler(val viewModel: RegisterCardViewModel) {
    suspend fun invoke(collector: FlowCollector<RegisterCardResponse>, e: Throwable): Unit =
        viewModel.getRegisterCardMutable()
            .postErrorData(e)
}
