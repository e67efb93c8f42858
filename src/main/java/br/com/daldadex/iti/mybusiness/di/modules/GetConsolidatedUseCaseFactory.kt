/*
 * Assembles GetConsolidatedUseCase for Koin from the consolidated repository, the
 * IoDispatcher-qualified dispatcher and an error counter.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.statement.consolidated.ConsolidatedRepository
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.domain.statement.GetConsolidatedUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object GetConsolidatedUseCaseFactory {
    fun createGetConsolidatedUseCase(scope: Scope, parameters: DefinitionParameters): GetConsolidatedUseCase {
        // Koin throws at resolution if any of these three definitions, including the named
        // dispatcher, is missing from the loaded modules.
        return GetConsolidatedUseCase(
            scope.get<ConsolidatedRepository>(),
            scope.get<CoroutineDispatcher>(named("IoDispatcher")),
            scope.get<ErrorCounterBO>()
        )
    }
}
