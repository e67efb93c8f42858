/*
 * Wires DeleteChargeUseCase with three collaborators taken from the Koin scope, a
 * ChargeDeleteRepository, a coroutine dispatcher and an ErrorCounterBO, passed positionally to the
 * constructor.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.chargedelete.ChargeDeleteRepository
import br.com.daldadex.iti.mybusinessmanage.domain.chargedelete.DeleteChargeUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object DeleteChargeUseCaseDefinition : Function2<Scope, DefinitionParameters, DeleteChargeUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): DeleteChargeUseCase {
        val repository: ChargeDeleteRepository = scope.get()
        // The qualifier selects the dispatcher registered under the name IoDispatcher; an
        // unqualified get would look for an unnamed CoroutineDispatcher binding instead and fail
        // if none exists.
        val dispatcher: CoroutineDispatcher = scope.get(named("IoDispatcher"))
        val bo: ErrorCounterBO = scope.get()

        return DeleteChargeUseCase(
            repository,
            dispatcher,
            bo
        )
    }
}
