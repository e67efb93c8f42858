/*
 * Builds a HomeViewModel for Koin from four use cases resolved from the scope. These cover the
 * home data, the last sales, and fetching and editing the stored flag that controls the
 * cancelling-error display.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.domain.home.HomeLastSalesUseCase
import br.com.daldadex.iti.mybusiness.domain.home.HomeUseCase
import br.com.daldadex.iti.mybusiness.domain.sharedpreference.SharedPreferenceShowCancelingErrorHomeEditUseCase
import br.com.daldadex.iti.mybusiness.domain.sharedpreference.SharedPreferenceShowCancelingErrorHomeFetchUseCase
import br.com.daldadex.iti.mybusiness.presentation.home.HomeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class HomeViewModelFactory : (Scope, DefinitionParameters) -> HomeViewModel {
    /**
     * Positional order: home, flag fetch, flag edit, last sales. Each get names its type
     * explicitly, so passing them in the wrong order fails at compile time rather than at runtime.
     */
    fun createHomeViewModel(scope: Scope, parameters: DefinitionParameters) = HomeViewModel(
        scope.get<HomeUseCase>(),
        scope.get<SharedPreferenceShowCancelingErrorHomeFetchUseCase>(),
        scope.get<SharedPreferenceShowCancelingErrorHomeEditUseCase>(),
        scope.get<HomeLastSalesUseCase>(),
    )

    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeViewModel =
        createHomeViewModel(scope, parameters)

    companion object {
        val instance = HomeViewModelFactory()
    }
}
