/*
 * A menu body is either loading or shows one server-driven component.
 */
package br.com.daldadex.iti.feature.presentation.serverdriven.state

import br.com.zup.beagle.android.widget.core.ServerDrivenComponent

sealed class StateBodyMenu {
    object LoadingBodyUI : StateBodyMenu()
    data class ShowContentUI(val component: ServerDrivenComponent) : StateBodyMenu()
}
