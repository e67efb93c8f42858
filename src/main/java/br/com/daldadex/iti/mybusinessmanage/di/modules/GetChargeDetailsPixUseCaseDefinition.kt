/*
 * Builds GetChargeDetailsPixUseCase with the same three scope-resolved dependencies as the link
 * variant: a ChargeDetailsRepository, the IoDispatcher-qualified dispatcher and an ErrorCounterBO.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.ChargeDetailsRepository
import br.com.daldadex.iti.mybusinessmanage.domain.chargedetails.GetChargeDetailsPixUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object GetChargeDetailsPixUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetChargeDetailsPixUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetChargeDetailsPixUseCase {
        // Both charge-details use cases request ChargeDetailsRepository here; whether they receive
        // one instance or separate ones depends on how that type is registered.
        val repository: ChargeDetailsRepository = scope.get()
        val dispatcher: CoroutineDispatcher = scope.get(named("IoDispatcher"))
        val bo: ErrorCounterBO = scope.get()

        return GetChargeDetailsPixUseCase(
            repository, dispatcher, bo
        )
    }
}
