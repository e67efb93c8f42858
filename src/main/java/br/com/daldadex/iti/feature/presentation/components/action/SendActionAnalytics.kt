/*
 * A server-driven action registered with Beagle. When the screen runs it, it reports its action
 * string to the menu's analytics, ignoring the root view and the origin.
 */
package br.com.daldadex.iti.feature.presentation.components.action

import android.view.View
import br.com.daldadex.iti.feature.analytics.screens.MenuScreenAnalytics
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.annotation.RegisterAction
import br.com.zup.beagle.android.widget.RootView

/** Reports [action] of the menu screen to the menu's analytics. */
@RegisterAction
class SendActionAnalytics(private val action: String) : Action {
    override fun execute(rootView: RootView, origin: View) {
        MenuScreenAnalytics.onAction(action)
    }
}
