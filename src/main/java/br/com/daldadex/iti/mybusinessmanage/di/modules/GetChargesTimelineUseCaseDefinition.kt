/*
 * Koin factory lambda that builds the charges timeline use case from its repository and a
 * coroutine dispatcher chosen by the "DefaultDispatcher" qualifier.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.charges.ChargesTimelineRepository
import br.com.daldadex.iti.mybusinessmanage.domain.statement.GetChargesTimelineUseCase

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object GetChargesTimelineUseCaseDefinition {
    /**
     * The qualifier string must match the name under which a CoroutineDispatcher was registered,
     * otherwise resolution fails instead of falling back to an unqualified dispatcher.
     */
    val createGetChargesTimelineUseCase: Scope.(DefinitionParameters) -> GetChargesTimelineUseCase = {
        GetChargesTimelineUseCase(
            get<ChargesTimelineRepository>(),
            get<CoroutineDispatcher>(named("DefaultDispatcher"))
        )
    }
}
