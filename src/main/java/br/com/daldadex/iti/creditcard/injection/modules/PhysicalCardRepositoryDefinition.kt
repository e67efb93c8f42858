/*
 * Creates the physical-card repository for Koin, resolving PhysicalCardRemoteSource from the scope
 * and passing it to PhysicalCardRepositoryImpl.
 */
package br.com.daldadex.iti.creditcard.injection.modules

import br.com.daldadex.iti.creditcard.features.physicalcard.data.PhysicalCardRemoteSource
import br.com.daldadex.iti.creditcard.features.physicalcard.data.PhysicalCardRepositoryImpl
import br.com.daldadex.iti.creditcard.features.physicalcard.domain.PhysicalCardRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PhysicalCardRepositoryDefinition : (Scope, DefinitionParameters) -> PhysicalCardRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters): PhysicalCardRepository {
        // Registered as a single, so this runs on first request and the instance is reused
        // afterwards.
        return PhysicalCardRepositoryImpl(
                scope.get<PhysicalCardRemoteSource>()
        )
    }
}
