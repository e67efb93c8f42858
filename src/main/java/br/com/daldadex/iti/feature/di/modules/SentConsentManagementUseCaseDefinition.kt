/*
 * Supplies a Koin definition lambda that wires SentConsentManagementUseCaseImpl to a
 * ManagementConsentRepository resolved in the calling scope.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.management.ManagementConsentRepository
import br.com.daldadex.iti.feature.domain.usecase.sentconsentmanagement.SentConsentManagementUseCase
import br.com.daldadex.iti.feature.domain.usecase.sentconsentmanagement.SentConsentManagementUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SentConsentManagementUseCaseDefinition {
    /**
     * The lambda's Scope receiver provides get(), while any DefinitionParameters passed at
     * resolution time are ignored.
     */
    val createSentConsentManagementUseCase: Scope.(DefinitionParameters) -> SentConsentManagementUseCase = {
        val repository: ManagementConsentRepository = get()
        SentConsentManagementUseCaseImpl(repository)
    }
}
