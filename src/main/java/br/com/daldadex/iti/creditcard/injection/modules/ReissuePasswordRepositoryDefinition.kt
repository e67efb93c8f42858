/*
 * Creates the password-reissue repository for Koin by resolving ReissuePasswordRemoteSource from
 * the scope and wrapping it in ReissuePasswordRepositoryImpl.
 */
package br.com.daldadex.iti.creditcard.injection.modules

import br.com.daldadex.iti.creditcard.features.reissue.data.ReissuePasswordRemoteSource
import br.com.daldadex.iti.creditcard.features.reissue.data.ReissuePasswordRepositoryImpl
import br.com.daldadex.iti.creditcard.features.reissue.domain.ReissuePasswordRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReissuePasswordRepositoryDefinition : (Scope, DefinitionParameters) -> ReissuePasswordRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters): ReissuePasswordRepository {
        // The lookup throws if ReissuePasswordRemoteSource is not defined in any loaded module.
        return ReissuePasswordRepositoryImpl(
                scope.get<ReissuePasswordRemoteSource>()
        )
    }
}
