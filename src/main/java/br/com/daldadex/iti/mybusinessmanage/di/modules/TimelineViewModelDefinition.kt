/*
 * Creates TimelineViewModel from GetStatementTimelineUseCase and
 * SharedPreferenceShowWalkThroughFetchUseCase, both resolved from the Koin scope and passed in
 * that order to the constructor.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.domain.sharedpreference.SharedPreferenceShowWalkThroughFetchUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.statement.GetStatementTimelineUseCase
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline.TimelineViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TimelineViewModelDefinition : Function2<Scope, DefinitionParameters, TimelineViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): TimelineViewModel {

        val gstuc: GetStatementTimelineUseCase = scope.get()
        // The walk-through view model definition requests this same fetch use case type, so both
        // view models resolve it through one binding.
        val spswtfuc: SharedPreferenceShowWalkThroughFetchUseCase = scope.get()

        return TimelineViewModel(
            gstuc,
            spswtfuc
        )
    }
}
