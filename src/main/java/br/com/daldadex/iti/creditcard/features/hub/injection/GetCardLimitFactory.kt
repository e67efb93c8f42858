/*
 * Builds the GetCardLimit use case when Koin calls this object as a function of scope and
 * parameters. invoke only forwards to createGetCardLimit, which takes HubRepository from the
 * scope.
 */
package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.features.hub.domain.HubRepository
import br.com.daldadex.iti.creditcard.features.hub.domain.usecase.GetCardLimit
import com.daldadex.iti.core.provider.DefaultDispatcherProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCardLimitFactory : Function2<Scope, DefinitionParameters, GetCardLimit> {
    /**
     * The dispatcher comes from io() on a new DefaultDispatcherProvider rather than from the
     * scope, so a dispatcher bound in the container never reaches this use case.
     */
    fun createGetCardLimit(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): GetCardLimit =
        GetCardLimit(
            repository = scope.get<HubRepository>(),
            dispatcher = DefaultDispatcherProvider().io()
        )

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): GetCardLimit {
        return createGetCardLimit(scope, definitionParameters)
    }
}
