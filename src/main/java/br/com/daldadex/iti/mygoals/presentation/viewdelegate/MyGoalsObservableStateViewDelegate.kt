/*
 * Exposes the fragment state as a MutableStateFlow, so holders can both collect changes and set
 * new states.
 */
package br.com.daldadex.iti.mygoals.presentation.viewdelegate

import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsFragmentState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Like [MyGoalsStateViewDelegate], with the flow observable.
 */
interface MyGoalsObservableStateViewDelegate {
    val state: MutableStateFlow<MyGoalsFragmentState>
}
