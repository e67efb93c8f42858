/*
 * Suspending contract for the consent home; failures come back inside ResultState.
 */
package br.com.daldadex.iti.feature.domain.usecase.gethomeinformation

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.domain.model.Home

interface GetHomeInformationUseCase {
    suspend fun getHomeInformation(): ResultState<Home>
}
