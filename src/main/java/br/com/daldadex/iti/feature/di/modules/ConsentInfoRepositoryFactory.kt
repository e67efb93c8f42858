/*
 * Builds a ConsentInfoRepository for Koin from four collaborators found in the given scope: the
 * service helper, the home API, the local institution service and the session user data. invoke
 * gives the object the shape of a definition function and hands the work to a private Scope
 * extension.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.remote.api.HomeServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelper
import br.com.daldadex.iti.feature.data.remote.repository.consent.info.ConsentInfoRepositoryImpl
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentInfoRepository
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLocalService
import br.com.daldadex.iti.feature.domain.repository.session.SessionUserData

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConsentInfoRepositoryFactory : Function2<Scope, DefinitionParameters, ConsentInfoRepository> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ConsentInfoRepository =
        scope.createConsentInfoRepository(scope = scope, parameters = parameters)

    private fun Scope.createConsentInfoRepository(scope: Scope, parameters: DefinitionParameters): ConsentInfoRepository {
        scope.apply {
            val serviceApiHelper: ServiceApiHelper = get()
            val homeServiceApi: HomeServiceApi = get()
            val institutionLocalService: InstitutionLocalService = get()
            val sessionUserData: SessionUserData = get()
            // Because apply is inline, this return leaves createConsentInfoRepository itself. The
            // built repository is therefore the function's result, and apply's own value is
            // discarded.
            return ConsentInfoRepositoryImpl(
                apiHelper = serviceApiHelper,
                remoteService = homeServiceApi,
                localService = institutionLocalService,
                sessionUserData = sessionUserData,
            )
        }
    }
}
