package br.com.daldadex.iti.feature.presentation.components.action

import android.view.View
import br.com.daldadex.iti.feature.analytics.screens.MenuScreenAnalytics
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.annotation.RegisterAction
import br.com.zup.beagle.android.widget.RootView

/** Reports the click on a menu item (its [label]) to the menu's analytics, then runs its [actions]. */
@RegisterAction
class SendClickActionForAnalytics(
    private val label: String,
    private val actions: List<Action> = emptyList()
) : Action {
    override fun execute(rootView: RootView, origin: View) {
        MenuScreenAnalytics.onAction(label)
        actions.forEach { it.execute(rootView, origin) }
    }
}
