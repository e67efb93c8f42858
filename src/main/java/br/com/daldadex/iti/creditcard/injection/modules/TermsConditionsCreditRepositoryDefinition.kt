/*
 * Creates the credit terms-and-conditions repository for Koin, resolving
 * TermsConditionsCreditRemoteSource from the scope and passing it to
 * TermsConditionsCreditRepositoryImpl.
 */
package br.com.daldadex.iti.creditcard.injection.modules

import br.com.daldadex.iti.creditcard.features.termsconditionscredit.data.TermsConditionsCreditRemoteSource
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.data.TermsConditionsCreditRepositoryImpl
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.domain.TermsConditionsCreditRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TermsConditionsCreditRepositoryDefinition : (Scope, DefinitionParameters) -> TermsConditionsCreditRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters): TermsConditionsCreditRepository {
        // Registered as a single in RepositoryModuleKoinBlock, so this runs once and later
        // injections get the same instance.
        return TermsConditionsCreditRepositoryImpl(
            scope.get<TermsConditionsCreditRemoteSource>()
        )
    }
}
