/*
 * Beagle action that asks the hosting screen, when it implements HomeReloadActions, to reload the
 * content; otherwise it does nothing.
 */
package br.com.daldadex.iti.home.presentation.home.component.temp.action

import android.view.View
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.widget.RootView

class CustomContentReloadAction : Action {
    override fun execute(rootView: RootView, origin: View) {
        rootView.getHomeReloadDelegate()?.reloadContent()
    }
}
