/*
 * Builds a HomeUseCase for Koin from the home repository, the dispatcher qualified as
 * "IoDispatcher" and the error counter. The class is the function type Koin takes as a definition,
 * with invoke forwarding to the create method.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.home.HomeRepository
import br.com.daldadex.iti.mybusiness.domain.home.HomeUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class HomeUseCaseFactory : (Scope, DefinitionParameters) -> HomeUseCase {
    fun createHomeUseCase(scope: Scope, parameters: DefinitionParameters) = HomeUseCase(
        homeRepository = scope.get<HomeRepository>(),
        ioDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatcher")),
        errorCounterBO = scope.get<ErrorCounterBO>(),
    )

    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeUseCase =
        createHomeUseCase(scope, parameters)

    companion object {
        // Shared factory object; it keeps no state between calls.
        val instance = HomeUseCaseFactory()
    }
}
