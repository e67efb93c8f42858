/*
 * Builds the Koin module that wires the Open Banking hub's error objects, service helper and
 * HomeCentral API. Three error BO singletons feed one factory, which yields three ResultError
 * singletons told apart by string qualifiers, and the helper receives those three by qualifier.
 * Koin resolves each single on first request, so the order of declarations inside the module does
 * not matter.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.remote.api.HomeCentralServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.OpenBankingHubServiceApiHelper
import br.com.daldadex.iti.feature.data.remote.helper.OpenBankingHubServiceApiHelperImpl
import br.com.daldadex.iti.feature.data.remote.helper.model.ResultError
import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubCustomErrorType
import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubCustomServerErrorBOFactory
import br.com.daldadex.iti.feature.data.remote.model.error.type.OpenBankingHubGenericErrorBO
import br.com.daldadex.iti.feature.data.remote.model.error.type.OpenBankingHubNetworkErrorBO
import br.com.daldadex.iti.feature.data.remote.model.error.type.OpenBankingHubRequestErrorBO
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.core.qualifier.named

object OpenBankingHubApiModule {

    /**
     * Wrapped in a list so callers can load it alongside other modules.
     */
    fun createModules(apiBuilder: ServiceApiBuilder): List<Module> = listOf(
        createKoinModule(apiBuilder)
    )

    private fun createKoinModule(builder: ServiceApiBuilder) = module {

        single { OpenBankingHubGenericErrorBO() }

        // All three ResultError singles share one type, so consumers must ask for this exact
        // qualifier string to get this instance.
        single (named("RESULT_ERROR_GENERIC")){
            createGenericError(get())
        }

        single { OpenBankingHubNetworkErrorBO() }

        single (named("RESULT_ERROR_NETWORK")) {
            createNetworkError(get())
        }

        single { OpenBankingHubRequestErrorBO() }

        single (named("RESULT_ERROR_REQUEST")){
            createRequestError(get())
        }

        single{
            // The factory's constructor takes network, request, generic in that order, unlike the
            // helper below.
            OpenBankingHubCustomServerErrorBOFactory(
                get<OpenBankingHubNetworkErrorBO>(),
                get<OpenBankingHubRequestErrorBO>()
            ,
                get<OpenBankingHubGenericErrorBO>()
            )
        }

        // Registered under the interface so consumers resolve OpenBankingHubServiceApiHelper
        // rather than the Impl; arguments must follow generic, network, request, and since all are
        // ResultError a swap would still compile.
        single<OpenBankingHubServiceApiHelper> {
            createServiceApiHelper(
                get(named("RESULT_ERROR_GENERIC")),
                get(named("RESULT_ERROR_NETWORK")),
                get(named("RESULT_ERROR_REQUEST")),
            )
        }

        single {
            // Uses the builder captured from createModules, so the service is built only when
            // first requested.
            createHomeCentralServiceApi(builder)
        }
    }

    /**
     * The three create*Error helpers differ only in the error type requested from the factory
     * before wrapping it.
     */
    private fun createGenericError(factory:OpenBankingHubCustomServerErrorBOFactory): ResultError{
        val bo = factory.getCustomErrorBO(OpenBankingHubCustomErrorType.GENERIC_ERROR)
        return ResultError(bo)
    }

    private fun createNetworkError(factory: OpenBankingHubCustomServerErrorBOFactory): ResultError{
        val bo = factory.getCustomErrorBO(OpenBankingHubCustomErrorType.NETWORK)
        return ResultError(bo)
    }

    private fun createRequestError(factory: OpenBankingHubCustomServerErrorBOFactory): ResultError{
        val bo = factory.getCustomErrorBO(OpenBankingHubCustomErrorType.REQUEST_ERROR)
        return ResultError(bo)
    }

    private fun createServiceApiHelper(errorGeneric: ResultError, errorNetwork: ResultError, errorRequest: ResultError) =
        OpenBankingHubServiceApiHelperImpl(
            errorGeneric,
            errorNetwork,
            errorRequest
        )

    private fun createHomeCentralServiceApi(builder: ServiceApiBuilder) =
        builder.createService(HomeCentralServiceApi::class)
}
