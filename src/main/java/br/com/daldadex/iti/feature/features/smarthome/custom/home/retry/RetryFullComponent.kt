/*
 * Exposes the error screen as a Beagle server-driven widget registered as "RetryFullComponent".
 * buildView creates a LoanOriginationViewErrorScreen and sets a model chosen by type. The close
 * and retry handlers run the payload's action lists in order, with the clicked view as origin.
 */
package br.com.daldadex.iti.feature.features.smarthome.custom.home.retry

import android.view.View
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.annotation.RegisterWidget
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView

@RegisterWidget("RetryFullComponent")
class RetryFullComponent(
    val type: ErrorRetryType,
    val actionClose: List<Action>,
    val actionRetry: List<Action>?
) : WidgetView() {
    override fun buildView(rootView: RootView): View =
        LoanOriginationViewErrorScreen(rootView.context).also { view ->
            setupView(rootView, view, type)
        }

    private fun setupView(rootView: RootView, view: LoanOriginationViewErrorScreen, type: ErrorRetryType) {
        when (type) {
            ErrorRetryType.INTERNET -> view.setModel(
                createInternetErrorModel(actionClickClose(rootView), actionClickRetry(rootView))
            )
            ErrorRetryType.GENERIC -> view.setModel(
                createGenericErrorModel(actionClickClose(rootView), actionClickRetry(rootView))
            )
            // UNEXPECTED and MAINTENANCE ignore actionRetry even when the payload supplies it.
            ErrorRetryType.UNEXPECTED -> view.setModel(
                createUnexpectedErrorModel(actionClickClose(rootView))
            )
            ErrorRetryType.MAINTENANCE -> view.setModel(
                createMaintenanceErrorModel(actionClickClose(rootView))
            )
        }
    }

    /**
     * Inside run, this is the clicked view, so each action executes against rootView with that
     * view as origin.
     */
    private fun actionClickClose(rootView: RootView): (View) -> Unit = {
        it.run {
            actionClose.forEach {
                it.execute(rootView, this)
            }
        }
    }

    /**
     * When actionRetry is null, the safe call skips the loop and the click does nothing.
     */
    private fun actionClickRetry(rootView: RootView): (View) -> Unit = {
        it.run {
            actionRetry?.forEach {
                it.execute(rootView, this)
            }
        }
    }

}
