/*
 * Builds the credit-analysis repository for Koin: the single binding in RepositoryModuleKoinBlock
 * calls invoke with its resolving scope, which supplies the remote source wrapped by
 * AnalysisCreditRepositoryImpl.
 */
package br.com.daldadex.iti.creditcard.injection.modules

import br.com.daldadex.iti.creditcard.features.analysiscredit.data.repositories.AnalysisCreditRemoteSource
import br.com.daldadex.iti.creditcard.features.analysiscredit.data.repositories.AnalysisCreditRepositoryImpl
import br.com.daldadex.iti.creditcard.features.analysiscredit.domain.repository.AnalysisCreditRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AnalysisCreditRepositoryDefinition : (Scope, DefinitionParameters) -> AnalysisCreditRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters): AnalysisCreditRepository {
        // The scope lookup throws if no loaded module defines AnalysisCreditRemoteSource, so no
        // repository is built.
        return AnalysisCreditRepositoryImpl(
            scope.get<AnalysisCreditRemoteSource>()
        )
    }
}
