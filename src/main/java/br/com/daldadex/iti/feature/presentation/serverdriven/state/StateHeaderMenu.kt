/*
 * A menu header is either loading or shows one server-driven component to render.
 */
package br.com.daldadex.iti.feature.presentation.serverdriven.state

import br.com.zup.beagle.android.widget.core.ServerDrivenComponent

sealed class StateHeaderMenu {
    object LoadingHeaderUI : StateHeaderMenu()
    data class ShowContentUI(val component: ServerDrivenComponent) : StateHeaderMenu()
}
