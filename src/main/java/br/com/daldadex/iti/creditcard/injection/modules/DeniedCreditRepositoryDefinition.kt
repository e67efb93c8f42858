/*
 * Produces the denied-credit repository for Koin, fetching DeniedRemoteSource from the resolving
 * scope and handing it to DeniedCreditRepositoryImpl.
 */
package br.com.daldadex.iti.creditcard.injection.modules

import br.com.daldadex.iti.creditcard.features.denied.data.DeniedCreditRepositoryImpl
import br.com.daldadex.iti.creditcard.features.denied.data.DeniedRemoteSource
import br.com.daldadex.iti.creditcard.features.denied.domain.DeniedCreditRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeniedCreditRepositoryDefinition : (Scope, DefinitionParameters) -> DeniedCreditRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters): DeniedCreditRepository {
        // The declared return type is the interface, so consumers depend only on
        // DeniedCreditRepository.
        return DeniedCreditRepositoryImpl(
                scope.get<DeniedRemoteSource>()
        )
    }
}
