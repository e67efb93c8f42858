/*
 * Holds the fragment state for the organization value step in a state flow, and turns its
 * analytics into a one-action analytics object.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.organization.viewmodel

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsOneActionAnalytics
import br.com.daldadex.iti.mygoals.presentation.extensions.toOneActionAnalytics
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsFragmentState
import br.com.daldadex.iti.mygoals.presentation.viewdelegate.MyGoalsObservableStateViewDelegate
import kotlinx.coroutines.flow.MutableStateFlow

internal class MyGoalsOrganizationValueViewModel: ViewModel(), MyGoalsObservableStateViewDelegate {

    /**
     * Starts in ShowCreatedFlow, so the first read has a value before any update.
     */
    override val state = MutableStateFlow<MyGoalsFragmentState>(MyGoalsFragmentState.ShowCreatedFlow())

    fun getOneActionAnalytics(): MyGoalsOneActionAnalytics? {
        // Reads only the current state, gives null when that state has no analytics, and does not
        // follow later changes.
        return state.value.analytics?.toOneActionAnalytics()
    }
}
