/*
 * Supplies a Koin definition lambda that wires UpdateDraftListUseCaseImpl to a
 * ConsentDraftRepository resolved in the calling scope.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDraftRepository
import br.com.daldadex.iti.feature.domain.usecase.updatedraftlist.UpdateDraftListUseCase
import br.com.daldadex.iti.feature.domain.usecase.updatedraftlist.UpdateDraftListUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateDraftListUseCaseDefinition {
    /**
     * The same ConsentDraftRepository binding also feeds the send-consent-draft definition, so
     * both use cases receive whatever instance it yields.
     */
    val createUpdateDraftListUseCase: Scope.(DefinitionParameters) -> UpdateDraftListUseCase = {
        val repository: ConsentDraftRepository = get()
        UpdateDraftListUseCaseImpl(repository)
    }
}
