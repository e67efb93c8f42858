/*
 * Builds a DeleteChargeUseCase for Koin from the charge-delete repository, the "IoDispatcher"
 * dispatcher and the error counter, all taken from the scope. invoke makes the factory usable
 * directly as a Koin definition.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.chargedelete.ChargeDeleteRepository
import br.com.daldadex.iti.mybusiness.domain.chargedelete.DeleteChargeUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class DeleteChargeUseCaseFactory : (Scope, DefinitionParameters) -> DeleteChargeUseCase {
    /**
     * This constructor uses the parameter names repository, coroutineDispatcher and errorCounter,
     * unlike the other use cases here, so wording copied from another factory would not compile.
     */
    fun createDeleteChargeUseCase(scope: Scope, parameters: DefinitionParameters) = DeleteChargeUseCase(
        repository = scope.get<ChargeDeleteRepository>(),
        coroutineDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatcher")),
        errorCounter = scope.get<ErrorCounterBO>(),
    )

    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteChargeUseCase =
        createDeleteChargeUseCase(scope, parameters)

    companion object {
        val instance = DeleteChargeUseCaseFactory()
    }
}
