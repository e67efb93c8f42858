/*
 * Koin factory lambda that assembles the consolidated statement use case from its repository, a
 * dispatcher qualified as "IoDispatcher" and an ErrorCounterBO, all pulled from the container.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.statement.consolidated.ConsolidatedRepository
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.domain.statement.GetConsolidatedUseCase

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object GetConsolidatedUseCaseDefinition {
    /**
     * Arguments are positional and must follow the constructor's order; the distinct types in each
     * get make a swap fail to compile, while a wrong qualifier only fails at runtime.
     */
    val createGetConsolidatedUseCase: Scope.(DefinitionParameters) -> GetConsolidatedUseCase = {
        GetConsolidatedUseCase(
            get<ConsolidatedRepository>(),
            get<CoroutineDispatcher>(named("IoDispatcher")),
            get<ErrorCounterBO>()
        )
    }
}
