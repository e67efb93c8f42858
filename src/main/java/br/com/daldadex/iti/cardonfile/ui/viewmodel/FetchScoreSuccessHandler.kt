/*
 * Copies the score response's isValid flag into the view model's card-number validity first, then
 * posts the response as success data on getScoreMutable.
 */
package br.com.daldadex.iti.cardonfile.ui.viewmodel

import br.com.daldadex.iti.cardonfile.data.model.response.ScoreResponse
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData

internal class FetchScoreSuccessHandler(val viewModel: RegisterCardViewModel) {
    suspend fun invoke(response: ScoreResponse): Unit {
        viewModel.setCardNumberValid(response.isValid)

        viewModel.getScoreMutable()
            .postSuccessData(response)
    }
}
