/*
 * Posts the EmptyResponse from a successful card register simulation to getEmptyMutable as success
 * data for its observers.
 */
package br.com.daldadex.iti.cardonfile.ui.viewmodel

import br.com.daldadex.iti.cardonfile.data.model.response.EmptyResponse
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData

internal class SimulateCardRegisterSuccessHandler(val viewModel: RegisterCardViewModel) {
    suspend fun invoke(response: EmptyResponse): Unit {
        viewModel.getEmptyMutable()
            .postSuccessData(response)
    }
}
