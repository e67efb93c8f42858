/*
 * Koin factory lambda that builds a Deeplink from a fixed false argument.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.navigation.data.Deeplink

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeeplinkDefinition {
    /**
     * No parameters or dependencies are read, so each call yields an equal starting value.
     */
    val createDeeplink: Scope.(DefinitionParameters) -> Deeplink = {
        Deeplink(
            false
        )
    }
}
