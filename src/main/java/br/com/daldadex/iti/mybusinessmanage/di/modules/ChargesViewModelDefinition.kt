/*
 * Creates ChargesViewModel for Koin: invoke resolves GetChargesTimelineUseCase from the scope and
 * injects it as the view model's only constructor argument, building a new instance on each call.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.domain.statement.GetChargesTimelineUseCase
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.charges.ChargesViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChargesViewModelDefinition : Function2<Scope, DefinitionParameters, ChargesViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ChargesViewModel {

        val gctuc: GetChargesTimelineUseCase = scope.get()

        return ChargesViewModel(
            gctuc
        )
    }
}
