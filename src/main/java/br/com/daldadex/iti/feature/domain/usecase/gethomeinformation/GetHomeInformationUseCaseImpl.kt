/*
 * The context id comes from ConsentContextDataSource, the source where SaveSourceNameUseCaseImpl
 * writes the name of the opening product.
 */
package br.com.daldadex.iti.feature.domain.usecase.gethomeinformation

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.feature.domain.model.Home
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentContextDataSource
import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.UserConsentHomeRepository

/** Fetches the home of the context the consent was opened from and keeps its V2 switch and we-take-care sheet. */
class GetHomeInformationUseCaseImpl(
    private val repository: UserConsentHomeRepository,
    private val dataSource: ConsentContextDataSource,
) : GetHomeInformationUseCase {
    override suspend fun getHomeInformation(): ResultState<Home> {
        val result = repository.fetchHome(dataSource.getContextId())
        // Only a success updates the stored flags, so after a failure isHomeEnabled and the
        // we-take-care value keep their earlier values.
        if (result is ResultSuccess) {
            repository.setHomeEnabled(result.data.enableV2)
            repository.setWeTakeCare(result.data.weTakeCare)
        }
        // The result is returned as is, whether it succeeded or not.
        return result
    }
}
