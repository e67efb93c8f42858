package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.features.hub.data.HubRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Scope and parameters are ignored; construction needs no arguments.
 */
internal val HubRemoteSourceDefinition: (Scope, DefinitionParameters) -> HubRemoteSource = { _, _ ->
    HubRemoteSource()
}
