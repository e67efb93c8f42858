/*
 * Builds a GetChargeDetailsPixUseCase in the same way as the link factory: it resolves the
 * repository, the "IoDispatcher" dispatcher and the error counter from the scope, then passes them
 * to the constructor. Because the object is a two-argument function of scope and parameters, it
 * can be handed to a module definition as it stands.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.chargedetails.ChargeDetailsRepository
import br.com.daldadex.iti.mybusiness.domain.chargedetails.GetChargeDetailsPixUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ChargeDetailsPixUseCaseFactory : Function2<Scope, DefinitionParameters, GetChargeDetailsPixUseCase> {
    fun createGetChargeDetailsPixUseCase(
        scope: Scope,
        parameters: DefinitionParameters
    ): GetChargeDetailsPixUseCase {
        val repo_int = scope.get<ChargeDetailsRepository>()
        val dispatcher_int = scope.get<CoroutineDispatcher>(qualifier = named("IoDispatcher"))
        // The type argument of get() is inferred from the declared variable type, so this resolves
        // ErrorCounterBO just as the explicit form in the sibling factories does.
        val errorBO: ErrorCounterBO = scope.get()

        return GetChargeDetailsPixUseCase(
            repo_int,
            dispatcher_int,
            errorBO
        )
    }

    override fun invoke(p1: Scope, p2: DefinitionParameters) : GetChargeDetailsPixUseCase =
        createGetChargeDetailsPixUseCase(p1, p2)
}
