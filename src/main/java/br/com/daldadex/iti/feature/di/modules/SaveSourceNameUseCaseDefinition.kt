/*
 * Supplies a Koin definition lambda that wires SaveSourceNameUseCaseImpl to a
 * ConsentContextDataSource resolved in the calling scope.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.consent.ConsentContextDataSource
import br.com.daldadex.iti.feature.domain.usecase.savesourcename.SaveSourceNameUseCase
import br.com.daldadex.iti.feature.domain.usecase.savesourcename.SaveSourceNameUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveSourceNameUseCaseDefinition {
    /**
     * The get-consent-context and send-consent-draft definitions request the same
     * ConsentContextDataSource type, so all three use cases depend on that one binding.
     */
    val createSaveSourceNameUseCase: Scope.(DefinitionParameters) -> SaveSourceNameUseCase = {
        val source: ConsentContextDataSource = get()
        SaveSourceNameUseCaseImpl(source)
    }
}
