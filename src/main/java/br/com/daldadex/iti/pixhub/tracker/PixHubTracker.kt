/*
 * Names one analytics event per hub moment, so screens call a method instead of building funnel
 * strings.
 */
package br.com.daldadex.iti.pixhub.tracker

/** The marks of the hub's screens. */
interface PixHubTracker {
    /**
     * Each method maps to one fixed funnel in PixHubTrackerImpl.
     */
    fun onCreated()
    fun onBottomSheetOptionAShown()
    fun onClipboardBottomSheetShown()
    fun onOpenPixCode()
    fun onDismissOption()
    fun onDismissFirst()
    fun onDismissDialog()
    fun trackScreen()
    fun trackPrimaryAction()
    fun trackFirstPage()
    fun trackSecondPage()
    fun trackThirdPage()
    fun trackBackAction()
    fun trackCloseAction()
}
