/*
 * Builds the server-driven user balance widget, an ItiHomeUserBalance view that shows the loading,
 * retry or balance-off state picked by state. After the state it sets the title when one is given
 * and always sets up the access icon. Retry and redirect taps run each Beagle Action in list
 * order, against the root view and the built view. buildCustomAction turns the nullable reload
 * list into a retry callback, and setupRedirectAction picks one of three icon setups.
 */
package br.com.daldadex.iti.home.presentation.home.component.temp.widgets.userbalance

import android.view.View
import br.com.daldadex.iti.home.presentation.home.component.temp.ServerDrivenUtils
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.elrerix.homeuserbalance.ItiHomeUserBalance

class ProfileBalanceStateComponent(
    val state: ProfileBalanceState,
    val onReload: List<Action>? = null,
    val onRedirect: List<Action>? = null,
    val redirectContentDescription: String? = null,
    val title: String? = null
) : WidgetView() {

    override fun buildView(rootView: RootView): ItiHomeUserBalance {
        return ItiHomeUserBalance(rootView.context).also { view ->
            when (state) {
                ProfileBalanceState.LOADING -> view.showLoading()
                ProfileBalanceState.RELOAD -> {
                    view.showRetry(
                        iconColor = when (ServerDrivenUtils.isUserPj(rootView.context)) {
                            true -> br.com.iti.itibanner.R.color.iti_c_sec_blue
                            else -> br.com.iti.itibanner.R.color.iti_c_red
                        },
                        retryAction = buildCustomAction(
                            onReload,
                            rootView,
                            view
                        )
                    )
                }
                ProfileBalanceState.OFFBALANCE -> view.showBalanceOff()
            }
            title?.run {
                view.setTitle(this)
            }
            // This runs for every state, so the icon is set up even when there are no redirect
            // actions.
            setupRedirectAction(view, rootView)
        }
    }

    private fun setupRedirectAction(view: ItiHomeUserBalance, rootView: RootView) {
        when {
            // A null or empty list gives an icon with no click handler, so the later branches only
            // run with at least one action.
            onRedirect.isNullOrEmpty() -> {
                view.initIconAccess()
            }
            // The description is passed only when it is non-null; otherwise the view's default for
            // that argument is used.
            redirectContentDescription != null -> {
                view.initIconAccess(
                    actionDescription = redirectContentDescription
                ) {
                    onRedirect.forEach { actions -> actions.execute(rootView, view) }
                }
            }
            else -> {
                view.initIconAccess {
                    onRedirect.forEach { actions -> actions.execute(rootView, view) }
                }
            }
        }
    }

    private fun buildCustomAction(
        action: List<Action>?,
        rootView: RootView,
        view: View
    ): () -> Unit {
        // With a null list the elvis operator returns an empty lambda, so tapping retry does
        // nothing. An empty list also gives a lambda, but its loop runs zero times.
        return action?.run action@{
            return@action {
                forEach { actions ->
                    actions.execute(rootView, view)
                }
            }
        } ?: { }
    }
}
