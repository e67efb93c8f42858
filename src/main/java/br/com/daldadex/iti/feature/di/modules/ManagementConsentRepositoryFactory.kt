/*
 * Creates a ManagementConsentRepository by resolving the service helper, the consent-management
 * API and a ManagementDataSource from the Koin scope given to invoke, then passing them by name to
 * ManagementConsentRepositoryImpl. A fresh implementation is built on every call; whether it is
 * reused across calls depends on how the definition is registered.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.remote.api.ConsentManagementServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelper
import br.com.daldadex.iti.feature.data.remote.repository.management.ManagementConsentRepositoryImpl
import br.com.daldadex.iti.feature.domain.repository.management.ManagementConsentRepository
import br.com.daldadex.iti.feature.domain.repository.management.ManagementDataSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ManagementConsentRepositoryFactory :
    Function2<Scope, DefinitionParameters, ManagementConsentRepository> {

    /**
     * Forwards the same scope as both receiver and argument, so either reference resolves from one
     * scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ManagementConsentRepository =
        scope.createManagementConsentRepository(scope, parameters)

    private fun Scope.createManagementConsentRepository(
        scope: Scope,
        parameters: DefinitionParameters,
    ): ManagementConsentRepository {
        scope.apply {
            val serviceApiHelper: ServiceApiHelper = get()
            val consentManagementServiceApi: ConsentManagementServiceApi = get()
            val managementDataSource: ManagementDataSource = get()
            return ManagementConsentRepositoryImpl(
                apiHelper = serviceApiHelper,
                remoteService = consentManagementServiceApi,
                localDataSource = managementDataSource,
            )
        }
    }
}
