/*
 * Assembles ChargeDetailsViewModel from GetChargeDetailsLinkUseCase and
 * GetChargeDetailsPixUseCase, both looked up in the Koin scope before the view model is
 * constructed.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.domain.chargedetails.GetChargeDetailsLinkUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.chargedetails.GetChargeDetailsPixUseCase
import br.com.daldadex.iti.mybusinessmanage.presentation.chargedetails.ChargeDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChargeDetailsViewModelDefinition : Function2<Scope, DefinitionParameters, ChargeDetailsViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ChargeDetailsViewModel {

        // Both lookups finish before construction, so a missing binding for either aborts creation
        // and no partly built view model is returned.
        val gcdluc: GetChargeDetailsLinkUseCase = scope.get()
        val gcdpuc: GetChargeDetailsPixUseCase = scope.get()

        return ChargeDetailsViewModel(
            gcdluc,
            gcdpuc
        )
    }
}
