/*
 * Builds GetChargeDetailsLinkUseCase from a ChargeDetailsRepository, a CoroutineDispatcher and an
 * ErrorCounterBO resolved in the Koin scope, with the same dependency layout as the delete and Pix
 * use case definitions.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.ChargeDetailsRepository
import br.com.daldadex.iti.mybusinessmanage.domain.chargedetails.GetChargeDetailsLinkUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object GetChargeDetailsLinkUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetChargeDetailsLinkUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetChargeDetailsLinkUseCase {
        val repository: ChargeDetailsRepository = scope.get()
        // The qualifier string must match the name under which the dispatcher is declared,
        // otherwise Koin finds no binding and resolution fails at runtime.
        val dispatcher: CoroutineDispatcher = scope.get(named("IoDispatcher"))
        val bo: ErrorCounterBO = scope.get()

        return GetChargeDetailsLinkUseCase(
            repository, dispatcher, bo
        )
    }
}
