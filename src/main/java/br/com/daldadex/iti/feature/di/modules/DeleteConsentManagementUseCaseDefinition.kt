/*
 * Supplies a Koin definition lambda that builds the delete-consent-management use case by
 * resolving a ManagementConsentRepository from the calling scope and passing it by name to the
 * implementation.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.management.ManagementConsentRepository
import br.com.daldadex.iti.feature.domain.usecase.deleteconsent.DeleteConsentManagementUseCase
import br.com.daldadex.iti.feature.domain.usecase.deleteconsent.DeleteConsentManagementUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteConsentManagementUseCaseDefinition {
    /**
     * The DefinitionParameters argument is ignored, so values supplied when this definition is
     * resolved have no effect on the result.
     */
    val createDeleteConsentManagementUseCase: Scope.(DefinitionParameters) -> DeleteConsentManagementUseCase =
        {
            val repository: ManagementConsentRepository = get()
            DeleteConsentManagementUseCaseImpl(
                repository = repository
            )
        }
}
