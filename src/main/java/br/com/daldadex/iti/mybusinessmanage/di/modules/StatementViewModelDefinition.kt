/*
 * Koin factory lambda that builds the statement view model around the consolidated use case
 * resolved from the container.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.domain.statement.GetConsolidatedUseCase
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.StatementViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StatementViewModelDefinition {
    /**
     * Depends on the consolidated use case definition, which in turn needs the "IoDispatcher"
     * dispatcher and an ErrorCounterBO registered.
     */
    val createStatementViewModel: Scope.(DefinitionParameters) -> StatementViewModel = {
        StatementViewModel(
            get<GetConsolidatedUseCase>()
        )
    }
}
