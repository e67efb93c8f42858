/*
 * Posts a successful AddLimitCardResponse to getAddLimitCardMutable as success data, so the
 * add-limit-card state holds the response.
 */
package br.com.daldadex.iti.cardonfile.ui.viewmodel

import br.com.daldadex.iti.cardonfile.data.model.response.AddLimitCardResponse
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData

internal class AddLimitCardSuccessHandler(val viewModel: RegisterCardViewModel) {
    suspend fun invoke(response: AddLimitCardResponse): Unit {
        viewModel.getAddLimitCardMutable()
            .postSuccessData(response)
    }
}
