/*
 * Creates a UserConsentHomeRepository from five objects resolved in the Koin scope passed to
 * invoke: the service helper, the home API, the local institution service, a
 * ConsentContextDataSource and a SessionHomePage. ConsentInfoRepositoryFactory also consumes the
 * ServiceApiHelper, HomeServiceApi and InstitutionLocalService bindings, so changing them affects
 * both repositories. invoke supplies the function shape Koin definitions use and delegates to a
 * private Scope extension.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.remote.api.HomeServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelper
import br.com.daldadex.iti.feature.data.remote.repository.home.userconsent.UserConsentHomeRepositoryImpl
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentContextDataSource
import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.UserConsentHomeRepository
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLocalService
import br.com.daldadex.iti.feature.domain.repository.session.SessionHomePage

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserConsentHomeRepositoryFactory : Function2<Scope, DefinitionParameters, UserConsentHomeRepository> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserConsentHomeRepository =
        scope.createUserConsentHomeRepository(scope, parameters)

    private fun Scope.createUserConsentHomeRepository(
        scope: Scope,
        parameters: DefinitionParameters,
    ): UserConsentHomeRepository {
        // get() binds to the apply receiver, and the lookups run from top to bottom. The first
        // missing definition makes Koin throw before the constructor runs.
        scope.apply {
            val serviceApiHelper: ServiceApiHelper = get()
            val homeServiceApi: HomeServiceApi = get()
            val institutionLocalService: InstitutionLocalService = get()
            val consentContextDataSource: ConsentContextDataSource = get()
            val sessionHomePage: SessionHomePage = get()
            return UserConsentHomeRepositoryImpl(
                apiHelper = serviceApiHelper,
                remoteService = homeServiceApi,
                localService = institutionLocalService,
                consentContextDataSource = consentContextDataSource,
                sessionHomePage = sessionHomePage,
            )
        }
    }
}
