/*
 * Builds a SimulateCancellationUseCase with the same three dependencies as the other cancellation
 * use cases: repository, "IoDispatcher" dispatcher and ErrorCounterBO.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.cancellation.CancellationRepository
import br.com.daldadex.iti.mybusinessmanage.domain.cancellation.SimulateCancellationUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SimulateCancellationUseCaseFactory : Function2<Scope, DefinitionParameters, SimulateCancellationUseCase> {
    /**
     * Each get resolves from the scope given here, so the result depends on that scope's
     * definitions; a missing repository, qualified dispatcher or error counter makes construction
     * fail.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ) = SimulateCancellationUseCase(
        scope.get<CancellationRepository>(),
        scope.get<CoroutineDispatcher>(qualifier = named("IoDispatcher")),
        scope.get<ErrorCounterBO>(),
    )
}
