/*
 * Builds a CancellationConfirmUseCase for Koin by taking its cancellation repository, the
 * dispatcher qualified as "IoDispatcher" and the error counter from the resolving scope. The class
 * is itself the (Scope, DefinitionParameters) function type that Koin accepts as a definition, and
 * invoke forwards straight to the create method.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.selling.cancellation.CancellationRepository
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.domain.selling.cancellation.CancellationConfirmUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class CancellationConfirmUseCaseFactory : (Scope, DefinitionParameters) -> CancellationConfirmUseCase {

    fun createCancellationConfirmUseCase(
        scope: Scope,
        parameters: DefinitionParameters
    ) = CancellationConfirmUseCase(
        cancellationRepository = scope.get<CancellationRepository>(),
        ioDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatcher")),
        errorCounterBO = scope.get<ErrorCounterBO>(),
    )

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CancellationConfirmUseCase =
        createCancellationConfirmUseCase(scope, parameters)

    companion object {
        // A single shared factory; it has no fields, so one object can serve every resolution.
        val instance = CancellationConfirmUseCaseFactory()
    }
}
