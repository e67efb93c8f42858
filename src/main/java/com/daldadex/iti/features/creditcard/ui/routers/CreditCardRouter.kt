/*
 * Holds the feature's stateless navigation helpers. Screen changes start an intent, most built by
 * the ModularizationRouter passed in, and then close the caller in a chosen way: finish for just
 * this screen, finishAffinity for its stack, or task-clearing flags. Sheets follow one order:
 * build and fill the content view, show it through BottomSheetProvider with its configurer, then
 * wire the view's taps. The tap actions receive the sheet that show() returns, so the wiring must
 * come after show().
 */
package com.daldadex.iti.features.creditcard.ui.routers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.data.model.InvoicePostingItem
import com.daldadex.iti.features.creditcard.ui.customviews.CardExclusionInfoView
import com.daldadex.iti.features.creditcard.ui.customviews.HelpView
import com.daldadex.iti.features.creditcard.ui.customviews.InvoicePostingInfoView
import com.daldadex.iti.features.creditcard.ui.customviews.duedate.RealDueDateView
import com.daldadex.iti.features.creditcard.ui.customviews.modal.ModalView
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationSuccessActivity
import com.elrerix.bottomsheet.BottomSheetProvider
import com.elrerix.bottomsheet.BottomSheetView

/**
 * The feature's navigation: the app screens it leaves to (through the ModularizationRouter) and the
 * bottom sheets it opens, each built by its configurer of this package.
 */
object CreditCardRouter {

    /** Leaves the feature for the app's home, closing the feature's screens. */
    fun openCancellationSuccess(activity: Activity, router: ModularizationRouter) {
        // Started before finishAffinity, so the home is already launching when this activity and
        // the ones below it that share its affinity close.
        activity.startActivity(router.getHomeIntent(activity, true, false))
        activity.finishAffinity()
    }

    fun openCreditCardHub(activity: Activity, router: ModularizationRouter) {
        activity.startActivity(router.createHubIntent(activity))
        // Only the calling screen is closed; earlier screens stay in the stack.
        activity.finish()
    }

    /** Opens the hub again as the only screen of the task. */
    fun Activity.openHubWithReset(router: ModularizationRouter) {
        startActivity(
            router.createHubIntent(this)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        // The flags clear the task before the hub starts, and finish also closes this activity
        // directly.
        finish()
    }

    fun openCreditCardDashboard(activity: Activity, router: ModularizationRouter) {
        activity.startActivity(router.homeIntent(activity))
        activity.finish()
    }

    /** Opens the app's chat with the given message guidance and waits for its result. */
    fun openCreditCardForResult(activity: Activity, router: ModularizationRouter, messageGuidance: String, finish: Boolean) {
        // The result returns under REQUEST_CODE_CREDIT_CARD. With finish true the caller closes
        // right after starting the chat, so only a caller kept open receives it in
        // onActivityResult.
        activity.startActivityForResult(router.openChat(activity, messageGuidance), REQUEST_CODE_CREDIT_CARD)
        if (finish) activity.finish()
    }

    fun createCancellationSuccessIntent(context: Context): Intent =
        Intent(context, CreditCardCancellationSuccessActivity::class.java)

    /** A sheet with only a progress indicator; the caller dismisses it. */
    fun getLoadingDialog(activity: FragmentActivity): BottomSheetView =
        BottomSheetProvider(activity, CustomSheetConfigurer(ProgressBar(activity))).show()

    fun openExclusionInfoViewDialog(
        activity: FragmentActivity,
        tracker: CreditCardAdobeTracker,
        viewState: CardExclusionInfoView.ViewState,
        onConfirm: () -> Unit = ExclusionDoNothing
    ) {
        // Filled before show, so the sheet opens already showing the view state.
        val view = CardExclusionInfoView(activity).apply { setupView(viewState) }
        val sheet = BottomSheetProvider(activity, ExclusionSheetConfigurer(view)).show()
        view.setOnCloseClick(ExclusionSheetDismissAction(sheet))
        // Confirm gets both the sheet and onConfirm, which defaults to ExclusionDoNothing.
        view.setOnConfirmClick(ExclusionDismissAndInvokeAction(sheet, onConfirm))
    }

    fun openInvoicePostingInfoDialog(
        activity: FragmentActivity,
        tracker: CreditCardAdobeTracker,
        onExchangeRateClick: () -> Unit,
        postingItem: InvoicePostingItem
    ) {
        val view = InvoicePostingInfoView(activity).apply { setupView(postingItem) }
        val sheet = BottomSheetProvider(activity, InvoicePostingConfigurator(view)).show()
        // Close is built with the sheet; the exchange rate action is built from the callback
        // alone.
        view.setOnCloseClick(InvoicePostingDismissAction(sheet))
        view.setOnExchangeRateClick(InvoicePostingCallbackAction(onExchangeRateClick))
    }

    /**
     * Returns the shown sheet so the caller, which built and owns the view, can dismiss it later.
     */
    fun openRealDueDateDialog(activity: FragmentActivity, view: RealDueDateView): BottomSheetView =
        BottomSheetProvider(activity, RealDueDateSheetConfigurer(view)).show()

    fun openBestDayShoppingDialog(activity: FragmentActivity, view: ModalView): BottomSheetView =
        BottomSheetProvider(activity, BestDaySheetConfigurer(view)).show()

    /** The help sheet: its first option leaves to the hub, the second opens the help screen. */
    fun openHelpDialog(
        activity: FragmentActivity,
        tracker: CreditCardAdobeTracker,
        onHubClick: () -> Unit,
        onHelpClick: () -> Unit
    ) {
        val view = HelpView(activity)
        val sheet = BottomSheetProvider(activity, HelpDialogConfigurator(view)).show()
        view.setOnCloseClick(HelpDismissAction(sheet))
        // Both options receive the sheet along with their callback, like the close action.
        view.setOnFirstOptionClick(HelpDismissAndInvokeAction(sheet, onHubClick))
        view.setOnSecondOptionClick(HelpAlternateDismissAndInvokeAction(sheet, onHelpClick))
    }

    /**
     * Request code that openCreditCardForResult uses for the chat.
     */
    private const val REQUEST_CODE_CREDIT_CARD = 1017
}
