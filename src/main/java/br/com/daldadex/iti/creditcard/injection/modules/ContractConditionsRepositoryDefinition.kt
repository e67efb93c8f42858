/*
 * Supplies Koin with the contract-conditions repository by resolving
 * ContractConditionsRemoteSource from the given scope and wrapping it in
 * ContractConditionsRepositoryImpl; RepositoryModuleKoinBlock registers it as a single.
 */
package br.com.daldadex.iti.creditcard.injection.modules

import br.com.daldadex.iti.creditcard.features.contractconditions.data.ContractConditionsRemoteSource
import br.com.daldadex.iti.creditcard.features.contractconditions.data.ContractConditionsRepositoryImpl
import br.com.daldadex.iti.creditcard.features.contractconditions.domain.ContractConditionsRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContractConditionsRepositoryDefinition : (Scope, DefinitionParameters) -> ContractConditionsRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters): ContractConditionsRepository {
        // A missing ContractConditionsRemoteSource definition makes this lookup throw at the first
        // injection of the repository.
        return ContractConditionsRepositoryImpl(
                scope.get<ContractConditionsRemoteSource>()
        )
    }
}
