/*
 * Builds a RequestCancellationUseCase for Koin from the cancellation repository, the
 * "IoDispatcher" dispatcher and the error counter. It resolves the same repository type as the
 * confirm and simulate cancellation factories, so all three get whatever that one definition
 * supplies.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.selling.cancellation.CancellationRepository
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.domain.selling.cancellation.RequestCancellationUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class RequestCancellationUseCaseFactory : (Scope, DefinitionParameters) -> RequestCancellationUseCase {

    /**
     * Named arguments bind each resolved dependency to its constructor parameter, so reordering
     * these lines has no effect.
     */
    fun createRequestCancellationUseCase(
        scope: Scope,
        parameters: DefinitionParameters
    ) =
        RequestCancellationUseCase(
            cancellationRepository = scope.get<CancellationRepository>(),
            ioDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatcher")),
            errorCounterBO = scope.get<ErrorCounterBO>()
        )

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RequestCancellationUseCase =
        createRequestCancellationUseCase(scope, parameters)

    companion object {
        // One reusable instance; the factory holds no fields.
        val instance = RequestCancellationUseCaseFactory()
    }
}
