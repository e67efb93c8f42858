/*
 * Fetches a home page through the API helper's safe call and, on success, records a consent
 * context from the same response before mapping it to a Home. The WeTakeCare value and the
 * home-enabled flag are kept in the SessionHomePage object, so the getters return whatever the
 * setters last stored there.
 */
package br.com.daldadex.iti.feature.data.remote.repository.home.userconsent

import br.com.daldadex.iti.feature.data.remote.api.HomeServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelper
import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.model.result.mapSuccess
import br.com.daldadex.iti.feature.domain.mapper.toConsentContext
import br.com.daldadex.iti.feature.domain.mapper.toHome
import br.com.daldadex.iti.feature.domain.model.Home
import br.com.daldadex.iti.feature.domain.model.Institution
import br.com.daldadex.iti.feature.domain.model.WeTakeCare
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentContextDataSource
import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.UserConsentHomeRepository
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLocalService
import br.com.daldadex.iti.feature.domain.repository.session.SessionHomePage

class UserConsentHomeRepositoryImpl(
    private val apiHelper: ServiceApiHelper,
    private val remoteService: HomeServiceApi,
    private val localService: InstitutionLocalService,
    private val consentContextDataSource: ConsentContextDataSource,
    private val sessionHomePage: SessionHomePage,
) : UserConsentHomeRepository {

    override suspend fun fetchHome(homeId: String): ResultState<Home> {
        return apiHelper.safeCall {
            remoteService.getHome(homeId)
        }.mapSuccess { home ->
            consentContextDataSource.setConsentContext(home.toConsentContext())
            home.toHome()
        }
    }

    override fun setWeTakeCare(weTakeCare: WeTakeCare) {
        sessionHomePage.weTakeCare = weTakeCare
    }

    override fun getWeTakeCare(): WeTakeCare {
        // Throws IllegalStateException when no WeTakeCare is stored, so setWeTakeCare must run
        // first.
        return checkNotNull(sessionHomePage.weTakeCare)
    }

    override fun setHomeEnabled(isHomeEnabled: Boolean) {
        sessionHomePage.isHomeEnabled = isHomeEnabled
    }

    override fun isHomeEnabled(): Boolean {
        return sessionHomePage.isHomeEnabled
    }

    override fun getInstitutions(): List<Institution> {
        // Returns an empty list on every call; nothing is read from the session or the local
        // service.
        return emptyList()
    }
}
