/*
 * Builds a GetChargeDetailsLinkUseCase from a charge details repository, a named coroutine
 * dispatcher and an error counter, all resolved from a Koin scope. invoke forwards to the create
 * method, so the object itself can serve as a Koin definition function.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.chargedetails.ChargeDetailsRepository
import br.com.daldadex.iti.mybusiness.domain.chargedetails.GetChargeDetailsLinkUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ChargeDetailsLinkUseCaseFactory : Function2<Scope, DefinitionParameters, GetChargeDetailsLinkUseCase> {
    fun createGetChargeDetailsLinkUseCase(
        scope: Scope,
        parameters: DefinitionParameters
    ): GetChargeDetailsLinkUseCase {
        val repo_int = scope.get<ChargeDetailsRepository>()
        // The qualifier selects the dispatcher registered as "IoDispatcher". If the scope has no
        // binding under that name, Koin fails this lookup and nothing is built.
        val dispatcher_int = scope.get<CoroutineDispatcher>(qualifier = named("IoDispatcher"))
        val errorBO_int = scope.get<ErrorCounterBO>()

        // Arguments are positional, so they must stay in the order the use case constructor
        // declares.
        return GetChargeDetailsLinkUseCase(
            repo_int,
            dispatcher_int,
            errorBO_int
        )
    }

    override fun invoke(p1: Scope, p2: DefinitionParameters) : GetChargeDetailsLinkUseCase =
        createGetChargeDetailsLinkUseCase(p1, p2)
}
