/*
 * Turns each flow event into one call on WayoutAnalytics. A screen being shown becomes trackScreen
 * with only its pageName. A user action becomes trackAction with that pageName and the matching
 * action string from the screen's analytics object. The explanation, explanation dialog, capture
 * and confirmation screens each have their own analytics type that supplies these strings.
 */
package br.com.daldadex.iti.wayout.tracker

import br.com.daldadex.iti.wayout.presentation.vo.CaptureScreenAnalytics
import br.com.daldadex.iti.wayout.presentation.vo.ConfirmationScreenAnalytics
import br.com.daldadex.iti.wayout.presentation.vo.ExplanationScreenAnalytics
import br.com.daldadex.iti.wayout.presentation.vo.ExplanationScreenDialogAnalytics

/** Tells the app's analytics what the camera flow's screens show and what the user does on them. */
class WayoutTracker(private val analytics: WayoutAnalytics) {

    fun trackExplanationShown(screen: ExplanationScreenAnalytics) = analytics.trackScreen(screen.pageName)

    /**
     * Every action method has this shape: the same page name paired with one field of the screen's
     * analytics.
     */
    fun trackExplanationContinue(screen: ExplanationScreenAnalytics) =
        analytics.trackAction(screen.pageName, screen.actionContinue)

    fun trackExplanationClose(screen: ExplanationScreenAnalytics) =
        analytics.trackAction(screen.pageName, screen.actionClose)

    fun trackExplanationBack(screen: ExplanationScreenAnalytics) =
        analytics.trackAction(screen.pageName, screen.actionBack)

    /**
     * The dialog reports its own page name, separate from the explanation screen behind it.
     */
    fun trackExplanationDialogShown(dialog: ExplanationScreenDialogAnalytics) = analytics.trackScreen(dialog.pageName)

    fun trackExplanationDialogContinue(dialog: ExplanationScreenDialogAnalytics) =
        analytics.trackAction(dialog.pageName, dialog.actionContinue)

    fun trackCaptureShown(screen: CaptureScreenAnalytics) = analytics.trackScreen(screen.pageName)

    /**
     * Sent with actionCapture when the capture button is tapped.
     */
    fun trackCaptureClick(screen: CaptureScreenAnalytics) = analytics.trackAction(screen.pageName, screen.actionCapture)

    /** The flash toggle. */
    fun trackCaptureFinished(screen: CaptureScreenAnalytics) =
        analytics.trackAction(screen.pageName, screen.actionToggleFlash)

    /**
     * actionSwitchCamera is nullable: a screen that sets none sends nothing for a camera switch.
     */
    fun trackSwitchCamera(screen: CaptureScreenAnalytics) {
        screen.actionSwitchCamera?.let { analytics.trackAction(screen.pageName, it) }
    }

    /**
     * Back from the capture screen, reported with that screen's actionBack.
     */
    fun trackCaptureBack(screen: CaptureScreenAnalytics) = analytics.trackAction(screen.pageName, screen.actionBack)

    /**
     * Like the other screens, the confirmation screen reports its view by page name only.
     */
    fun trackConfirmationShown(screen: ConfirmationScreenAnalytics) = analytics.trackScreen(screen.pageName)

    fun trackConfirmationClick(screen: ConfirmationScreenAnalytics) =
        analytics.trackAction(screen.pageName, screen.actionContinue)

    /** Retry: back from the confirmation to the capture. */
    fun trackConfirmationView(screen: ConfirmationScreenAnalytics) =
        analytics.trackAction(screen.pageName, screen.actionRetry)

    /**
     * Close on the confirmation screen, reported with its actionClose.
     */
    fun trackConfirmationClose(screen: ConfirmationScreenAnalytics) =
        analytics.trackAction(screen.pageName, screen.actionClose)
}
