package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.features.hub.remote.HubRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.hub.data.HubRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Parameters are ignored; both APIs come from the scope.
 */
internal val HubRemoteSourceDefinition: (Scope, DefinitionParameters) -> HubRemoteSource = { scope, _ ->
    HubRemoteSourceImpl(scope.get(), scope.get())
}
