/*
 * Builds the repository for the physical-card request success step, resolving
 * PhysicalCardSolicitationSuccessRemoteSource from the Koin scope and wrapping it in
 * PhysicalCardSolicitationSuccessRepositoryImpl.
 */
package br.com.daldadex.iti.creditcard.injection.modules

import br.com.daldadex.iti.creditcard.features.physicalcard.data.PhysicalCardSolicitationSuccessRemoteSource
import br.com.daldadex.iti.creditcard.features.physicalcard.data.PhysicalCardSolicitationSuccessRepositoryImpl
import br.com.daldadex.iti.creditcard.features.physicalcard.domain.PhysicalCardSolicitationSuccessRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PhysicalCardSolicitationSuccessRepositoryDefinition : (Scope, DefinitionParameters) -> PhysicalCardSolicitationSuccessRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters): PhysicalCardSolicitationSuccessRepository {
        // It shares the physicalcard package with PhysicalCardRepository but gets its own remote
        // source and its own singleton binding, so the two never share an instance.
        return PhysicalCardSolicitationSuccessRepositoryImpl(
                scope.get<PhysicalCardSolicitationSuccessRemoteSource>()
        )
    }
}
