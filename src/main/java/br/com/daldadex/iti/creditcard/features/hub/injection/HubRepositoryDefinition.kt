package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.features.hub.domain.HubRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Scope and parameters are ignored; the repository is built without arguments.
 */
internal val HubRepositoryDefinition: (Scope, DefinitionParameters) -> HubRepository = { _, _ ->
    HubRepository()
}
