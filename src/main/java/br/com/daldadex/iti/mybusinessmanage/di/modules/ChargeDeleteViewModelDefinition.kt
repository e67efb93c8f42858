/*
 * Builds ChargeDeleteViewModel by resolving a DeleteChargeUseCase from the Koin scope and handing
 * it to the constructor; the Function2 shape matches a Koin definition taking the scope and
 * definition parameters.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.domain.chargedelete.DeleteChargeUseCase
import br.com.daldadex.iti.mybusinessmanage.presentation.chargedelete.ChargeDeleteViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChargeDeleteViewModelDefinition : Function2<Scope, DefinitionParameters, ChargeDeleteViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ChargeDeleteViewModel {

        val dcuc: DeleteChargeUseCase = scope.get()

        return ChargeDeleteViewModel(
            dcuc
        )
    }
}
