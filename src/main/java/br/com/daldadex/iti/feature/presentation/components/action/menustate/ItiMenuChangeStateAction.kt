package br.com.daldadex.iti.feature.presentation.components.action.menustate

import android.view.View
import br.com.daldadex.iti.feature.presentation.extension.menuUIStateDelegate
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.annotation.RegisterAction
import br.com.zup.beagle.android.widget.RootView

/** Moves the menu screen to [state] (e.g. OPEN when its search bar is focused). */
@RegisterAction
class ItiMenuChangeStateAction(private val state: MenuUIState) : Action {
    override fun execute(rootView: RootView, origin: View) {
        rootView.menuUIStateDelegate.setMenuUIState(state)
    }
}
