/*
 * Assembles GetStatementTimelineUseCase for Koin from the timeline repository and a dispatcher
 * resolved from the calling scope; unlike the other use case factories here it takes no error
 * counter.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.statement.timeline.StatementTimelineRepository
import br.com.daldadex.iti.mybusiness.domain.statement.GetStatementTimelineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object GetStatementTimelineUseCaseFactory {
    fun createGetStatementTimelineUseCase(scope: Scope, parameters: DefinitionParameters): GetStatementTimelineUseCase {
        // Uses the DefaultDispatcher qualifier, not IoDispatcher as the other factories in this
        // module do.
        return GetStatementTimelineUseCase(
            scope.get<StatementTimelineRepository>(),
            scope.get<CoroutineDispatcher>(named("DefaultDispatcher"))
        )
    }
}
