/*
 * Posts a successful RegisterCardResponse to getRegisterCardMutable as success data, so the
 * register-card state holds the response.
 */
package br.com.daldadex.iti.cardonfile.ui.viewmodel

import br.com.daldadex.iti.cardonfile.data.model.response.RegisterCardResponse
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData

internal class EffectCardRegisterSuccessHandler(val viewModel: RegisterCardViewModel) {
    suspend fun invoke(response: RegisterCardResponse): Unit {
        viewModel.getRegisterCardMutable()
            .postSuccessData(response)
    }
}
