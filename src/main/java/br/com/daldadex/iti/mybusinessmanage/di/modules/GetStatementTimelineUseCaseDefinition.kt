/*
 * Koin factory lambda that builds the statement timeline use case from its repository and the
 * dispatcher registered under the "DefaultDispatcher" qualifier.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.StatementTimelineRepository
import br.com.daldadex.iti.mybusinessmanage.domain.statement.GetStatementTimelineUseCase

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object GetStatementTimelineUseCaseDefinition {
    /**
     * Uses the same qualifier as the charges timeline use case, so both receive whichever
     * dispatcher that name resolves to in the container.
     */
    val createGetStatementTimelineUseCase: Scope.(DefinitionParameters) -> GetStatementTimelineUseCase = {
        GetStatementTimelineUseCase(
            get<StatementTimelineRepository>(),
            get<CoroutineDispatcher>(named("DefaultDispatcher"))
        )
    }
}
