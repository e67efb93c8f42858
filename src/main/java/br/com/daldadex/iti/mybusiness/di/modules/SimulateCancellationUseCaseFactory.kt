/*
 * Builds a SimulateCancellationUseCase for Koin. It resolves the cancellation repository, the
 * dispatcher qualified as "IoDispatcher" and the error counter from the scope, the same three
 * types the request and confirm cancellation factories use.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.selling.cancellation.CancellationRepository
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.domain.selling.cancellation.SimulateCancellationUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class SimulateCancellationUseCaseFactory : (Scope, DefinitionParameters) -> SimulateCancellationUseCase {

    /**
     * The "IoDispatcher" qualifier must match the name the dispatcher was registered under; a
     * different name fails the lookup.
     */
    fun createSimulateCancellationUseCase(
        scope: Scope,
        parameters: DefinitionParameters
    ) = SimulateCancellationUseCase(
        cancellationRepository = scope.get<CancellationRepository>(),
        ioDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatcher")),
        errorCounterBO = scope.get<ErrorCounterBO>()
    )

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SimulateCancellationUseCase =
        createSimulateCancellationUseCase(scope, parameters)

    companion object {
        // Shared stateless factory, so it can be handed to Koin as a definition without creating a
        // new one each time.
        val instance = SimulateCancellationUseCaseFactory()
    }
}
