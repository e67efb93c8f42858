/*
 * Builds the texts-information repository for Koin from a remote and a local source, both resolved
 * from the scope, combined in TextsInformationRepositoryImpl.
 */
package br.com.daldadex.iti.creditcard.injection.modules

import br.com.daldadex.iti.creditcard.features.textsinformation.data.TextsInformationLocalSource
import br.com.daldadex.iti.creditcard.features.textsinformation.data.TextsInformationRemoteSource
import br.com.daldadex.iti.creditcard.features.textsinformation.data.TextsInformationRepositoryImpl
import br.com.daldadex.iti.creditcard.features.textsinformation.domain.TextsInformationRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TextsInformationRepositoryDefinition : (Scope, DefinitionParameters) -> TextsInformationRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters): TextsInformationRepository {
        // Order is remote first, local second, following the positional constructor; both lookups
        // run before construction, so either missing binding fails the whole definition.
        return TextsInformationRepositoryImpl(
                scope.get<TextsInformationRemoteSource>(),
                scope.get<TextsInformationLocalSource>()
        )
    }

}
