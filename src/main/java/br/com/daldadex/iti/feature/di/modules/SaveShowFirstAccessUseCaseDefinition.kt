/*
 * Supplies a Koin definition lambda that wires SaveShowFirstAccessUseCaseImpl to a
 * ManagementConsentRepository resolved in the calling scope.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.management.ManagementConsentRepository
import br.com.daldadex.iti.feature.domain.usecase.saveshowfirstaccess.SaveShowFirstAccessUseCase
import br.com.daldadex.iti.feature.domain.usecase.saveshowfirstaccess.SaveShowFirstAccessUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveShowFirstAccessUseCaseDefinition {
    /**
     * The delete-consent-management and sent-consent-management definitions request this same
     * repository type, so all three use cases get whatever instance that binding provides.
     */
    val createSaveShowFirstAccessUseCase: Scope.(DefinitionParameters) -> SaveShowFirstAccessUseCase = {
        val repository: ManagementConsentRepository = get()
        SaveShowFirstAccessUseCaseImpl(repository)
    }
}
