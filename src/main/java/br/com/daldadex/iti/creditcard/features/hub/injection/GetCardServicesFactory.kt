/*
 * Creates the GetCardServices use case when Koin calls this object as a function of scope and
 * parameters. invoke only forwards to createGetCardServices.
 */
package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.features.hub.domain.HubRepository
import br.com.daldadex.iti.creditcard.features.hub.domain.usecase.GetCardServices
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCardServicesFactory : Function2<Scope, DefinitionParameters, GetCardServices> {
    fun createGetCardServices(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): GetCardServices {
        // The repository is resolved once, when the use case is created
        val repository = scope.get<HubRepository>()
        // The use case gets a bound reference to getCardServices, so each call goes to the
        // repository instance captured here, not to whatever HubRepository the scope holds later.
        return GetCardServices(repository::getCardServices)
    }

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): GetCardServices {
        return createGetCardServices(scope, definitionParameters)
    }
}
