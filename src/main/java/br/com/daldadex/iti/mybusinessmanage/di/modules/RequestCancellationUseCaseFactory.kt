/*
 * Builds a RequestCancellationUseCase from the Koin scope with the cancellation repository, the
 * "IoDispatcher" qualified dispatcher and an ErrorCounterBO.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.cancellation.CancellationRepository
import br.com.daldadex.iti.mybusinessmanage.domain.cancellation.RequestCancellationUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RequestCancellationUseCaseFactory : Function2<Scope, DefinitionParameters, RequestCancellationUseCase> {
    /**
     * The dispatcher lookup needs the exact "IoDispatcher" qualifier, so an unqualified
     * CoroutineDispatcher definition would not satisfy it; argument order must match the
     * constructor.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ) = RequestCancellationUseCase(
        scope.get<CancellationRepository>(),
        scope.get<CoroutineDispatcher>(qualifier = named("IoDispatcher")),
        scope.get<ErrorCounterBO>(),
    )
}
