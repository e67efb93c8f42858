/*
 * Builds a ReceivedConsentManagementUseCase from the ManagementConsentRepository found in the
 * calling Koin scope. The object has the (Scope, DefinitionParameters) shape that Koin uses for
 * definitions. The implementation it creates is handed back only as its interface.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.management.ManagementConsentRepository
import br.com.daldadex.iti.feature.domain.usecase.receivedconsentmanagement.ReceivedConsentManagementUseCase
import br.com.daldadex.iti.feature.domain.usecase.receivedconsentmanagement.ReceivedConsentManagementUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReceivedConsentManagementUseCaseFactory : (Scope, DefinitionParameters) -> ReceivedConsentManagementUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReceivedConsentManagementUseCase {
        return scope.createReceivedConsentManagementUseCase(parameters)
    }

    private fun Scope.createReceivedConsentManagementUseCase(
        parameters: DefinitionParameters,
    ): ReceivedConsentManagementUseCaseImpl {
        // The lookup goes by type alone with no qualifier, so it returns the unqualified
        // ManagementConsentRepository definition visible from this scope.
        val repository = get<ManagementConsentRepository>()
        return ReceivedConsentManagementUseCaseImpl(
            repository,
        )
    }
}
