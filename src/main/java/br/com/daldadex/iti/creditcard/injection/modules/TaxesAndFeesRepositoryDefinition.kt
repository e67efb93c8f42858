/*
 * Builds the taxes-and-fees repository for Koin from two scope lookups, TaxesAndFeesRemoteSource
 * and TaxesAndFeesLocalSource, combined in TaxesAndFeesRepositoryImpl.
 */
package br.com.daldadex.iti.creditcard.injection.modules

import br.com.daldadex.iti.creditcard.features.taxesandfees.data.TaxesAndFeesLocalSource
import br.com.daldadex.iti.creditcard.features.taxesandfees.data.TaxesAndFeesRemoteSource
import br.com.daldadex.iti.creditcard.features.taxesandfees.data.TaxesAndFeesRepositoryImpl
import br.com.daldadex.iti.creditcard.features.taxesandfees.domain.TaxesAndFeesRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TaxesAndFeesRepositoryDefinition : (Scope, DefinitionParameters) -> TaxesAndFeesRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters): TaxesAndFeesRepository {
        // The remote source comes first and the local source second, matching the positional
        // constructor; a missing definition for either makes resolution throw.
        return TaxesAndFeesRepositoryImpl(
                scope.get<TaxesAndFeesRemoteSource>(),
                scope.get<TaxesAndFeesLocalSource>()
        )
    }
}
