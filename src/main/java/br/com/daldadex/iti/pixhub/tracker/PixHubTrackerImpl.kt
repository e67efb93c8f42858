/*
 * Maps each PixHubTracker event to a fixed funnel of strings passed to AnalyticsTracker. Screens
 * go through trackScreen and clicks through trackAction, to which AnalyticsTrackerImpl appends
 * "click".
 */
package br.com.daldadex.iti.pixhub.tracker

class PixHubTrackerImpl(private val tracker: AnalyticsTracker) : PixHubTracker {

    override fun onCreated() = tracker.trackScreen(PIX, HUB)
    /**
     * Options A and B of the clipboard offer differ only in the last segment.
     */
    override fun onBottomSheetOptionAShown() = tracker.trackScreen(PIX, HUB, CLIPBOARD, "option-a")
    override fun onClipboardBottomSheetShown() = tracker.trackScreen(PIX, HUB, CLIPBOARD, "option-b")
    /**
     * For example, this reaches the analytics as pix, hub, clipboard, go-to-payment, click.
     */
    override fun onOpenPixCode() = tracker.trackAction(PIX, HUB, CLIPBOARD, "go-to-payment")
    override fun onDismissOption() = tracker.trackAction(PIX, HUB, CLIPBOARD, "close")
    override fun onDismissFirst() = tracker.trackAction(PIX, HUB, CLIPBOARD, "confirm")
    /**
     * The toggle-disabled dialog's buttons call this, so that dismissal is logged under the
     * clipboard funnel.
     */
    override fun onDismissDialog() = tracker.trackAction(PIX, HUB, CLIPBOARD, "dismiss")
    override fun trackScreen() = tracker.trackScreen(PIX, HUB, "how-it-works")
    /**
     * The last six events use the no-keys explanation funnel instead of the hub one.
     */
    override fun trackPrimaryAction() = tracker.trackAction(PIX, NO_KEYS, "register-key")
    override fun trackFirstPage() = tracker.trackScreen(PIX, NO_KEYS, "page-1")
    override fun trackSecondPage() = tracker.trackScreen(PIX, NO_KEYS, "page-2")
    override fun trackThirdPage() = tracker.trackScreen(PIX, NO_KEYS, "page-3")
    override fun trackBackAction() = tracker.trackAction(PIX, NO_KEYS, "back")
    override fun trackCloseAction() = tracker.trackAction(PIX, NO_KEYS, "close")

    private companion object {
        const val PIX = "pix"
        const val HUB = "hub"
        const val CLIPBOARD = "clipboard"
        const val NO_KEYS = "short-explanation-no-keys"
    }
}
