/*
 * Builds the home balance view from server data: the amount, a context value holding whether it is
 * hidden, and action lists for the toggle and for the icon. initWith sets the amount and hidden
 * state first. The optional title and the icon access follow, and showBalance runs last.
 */
package br.com.daldadex.iti.home.presentation.home.component.temp.widgets.userbalance

import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.context.ContextData
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.elrerix.homeuserbalance.ItiHomeUserBalance

class ProfileBalance(
    val balance: Double,
    val isHidden: ContextData,
    val toggleAction: List<Action>,
    val action: List<Action>? = null,
    val onInit: List<Action>? = null,
    val title: String? = null,
    val actionContentDescription: String? = null
) : WidgetView() {

    override fun buildView(rootView: RootView): ItiHomeUserBalance {
        return ItiHomeUserBalance(rootView.getContext()).apply {
            // isHidden.value must hold a Boolean; any other value, including null, makes the cast
            // throw.
            initWith(balance, isHidden.value as Boolean, { toggleAction.forEach { it.execute(rootView, this) } })
            title?.let { setTitle(title = it) }
            when {
                // A null or empty list sets up the icon with no callback. Otherwise the
                // description, when present, is passed along with a callback that runs every
                // action in order.
                action.isNullOrEmpty() -> initIconAccess()
                actionContentDescription != null -> initIconAccess(actionContentDescription) { action.forEach { it.execute(rootView, this) } }
                else -> initIconAccess(action = { action.forEach { it.execute(rootView, this) } })
            }
            showBalance()
        }
    }
}
