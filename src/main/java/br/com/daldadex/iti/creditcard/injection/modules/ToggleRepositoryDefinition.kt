/*
 * Builds the toggle repository for Koin by resolving ToggleRemoteSource and ToggleMapperFactory
 * from the scope and combining them in ToggleRepositoryImpl.
 */
package br.com.daldadex.iti.creditcard.injection.modules

import br.com.daldadex.iti.creditcard.common.toggle.data.ToggleMapperFactory
import br.com.daldadex.iti.creditcard.common.toggle.data.ToggleRemoteSource
import br.com.daldadex.iti.creditcard.common.toggle.data.ToggleRepositoryImpl
import br.com.daldadex.iti.creditcard.common.toggle.domain.ToggleRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ToggleRepositoryDefinition : (Scope, DefinitionParameters) -> ToggleRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters): ToggleRepository {
        // The mapper factory is resolved from the container like the remote source, so it also
        // needs a binding in a loaded module.
        return ToggleRepositoryImpl(
                scope.get<ToggleRemoteSource>(),
                scope.get<ToggleMapperFactory>()
        )
    }
}
