/*
 * Builds a CancellationConfirmUseCase from the Koin scope, supplying the cancellation repository,
 * the dispatcher registered under the "IoDispatcher" qualifier, and an ErrorCounterBO.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.cancellation.CancellationRepository
import br.com.daldadex.iti.mybusinessmanage.domain.cancellation.CancellationConfirmUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CancellationConfirmUseCaseFactory : Function2<Scope, DefinitionParameters, CancellationConfirmUseCase> {
    /**
     * Arguments are passed by position, so their order must match the use case constructor; each
     * get fails if the scope holds no matching definition or qualifier.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ) = CancellationConfirmUseCase(
        scope.get<CancellationRepository>(),
        scope.get<CoroutineDispatcher>(qualifier = named("IoDispatcher")),
        scope.get<ErrorCounterBO>(),
    )
}
