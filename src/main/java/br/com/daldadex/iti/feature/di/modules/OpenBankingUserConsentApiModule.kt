/*
 * Builds the Koin module that supplies the open banking consent screens with their remote service
 * interfaces and error handling. getApiModules wraps one module whose declarations are all
 * singles: an error-object factory, a ServiceApiHelper that depends on that factory, and six
 * service APIs, each made by the builder's createService for its interface class. The module's
 * lambdas capture the builder, and Koin singles are lazy by default, so each service is created on
 * first resolution rather than when the module is built.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.remote.api.AuthorizationRedirectServiceApi
import br.com.daldadex.iti.feature.data.remote.api.ConsentDetailsServiceApi
import br.com.daldadex.iti.feature.data.remote.api.ConsentManagementServiceApi
import br.com.daldadex.iti.feature.data.remote.api.DraftsServiceApi
import br.com.daldadex.iti.feature.data.remote.api.FinancialInstitutionServiceApi
import br.com.daldadex.iti.feature.data.remote.api.HomeServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelper
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelperImpl
import br.com.daldadex.iti.feature.data.remote.model.error.CustomServerErrorBOFactory
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Open Banking user consent API module.
 */
object OpenBankingUserConsentApiModule {
    /**
     * The returned list holds exactly one module, so callers can load it together with other
     * module lists.
     */
    fun getApiModules(apiBuilder: ServiceApiBuilder): List<Module> =
        listOf(
            getApiModuleKoin(apiBuilder),
        )

    // Every declaration is a single built from the received API builder.
    private fun getApiModuleKoin(builder: ServiceApiBuilder): Module =
        module {
            // Registered so that the helper below can resolve it with get(); removing it would
            // make resolving ServiceApiHelper fail at runtime.
            single { createCustomServerErrorBOFactory() }

            // Bound under the ServiceApiHelper interface type, so consumers must request
            // ServiceApiHelper, not ServiceApiHelperImpl.
            single<ServiceApiHelper> {
                ServiceApiHelperImpl(get<CustomServerErrorBOFactory>())
            }

            single { createAuthorizationRedirectServiceApi(builder) }

            single { createConsentDetailsServiceApi(builder) }

            single { createConsentManagementServiceApi(builder) }

            single { createDraftsServiceApi(builder) }

            single { createFinancialInstitutionServiceApi(builder) }

            single { createHomeServiceApi(builder) }
        }

    // Creates the API services supplied by getApiModuleKoin()
    private fun createCustomServerErrorBOFactory(): CustomServerErrorBOFactory = CustomServerErrorBOFactory()

    /**
     * Each create function passes one interface class to createService, so adding an API needs
     * both a new function and a matching single in getApiModuleKoin.
     */
    private fun createAuthorizationRedirectServiceApi(
        builder: ServiceApiBuilder,
    ): AuthorizationRedirectServiceApi = builder.createService(AuthorizationRedirectServiceApi::class)

    private fun createConsentDetailsServiceApi(builder: ServiceApiBuilder): ConsentDetailsServiceApi =
        builder.createService(ConsentDetailsServiceApi::class)

    private fun createConsentManagementServiceApi(
        builder: ServiceApiBuilder,
    ): ConsentManagementServiceApi = builder.createService(ConsentManagementServiceApi::class)

    private fun createDraftsServiceApi(builder: ServiceApiBuilder): DraftsServiceApi =
        builder.createService(DraftsServiceApi::class)

    private fun createFinancialInstitutionServiceApi(
        builder: ServiceApiBuilder,
    ): FinancialInstitutionServiceApi = builder.createService(FinancialInstitutionServiceApi::class)

    private fun createHomeServiceApi(
        builder: ServiceApiBuilder,
    ): HomeServiceApi = builder.createService(HomeServiceApi::class)
}
