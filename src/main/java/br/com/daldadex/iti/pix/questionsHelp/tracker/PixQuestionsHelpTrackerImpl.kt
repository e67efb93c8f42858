/*
 * Maps each help-screen action to one analytics call, passing EMPTY_CONST as the flow every time.
 */
package br.com.daldadex.iti.pix.questionsHelp.tracker

internal class PixQuestionsHelpTrackerImpl(private val analytics: PixQuestionsHelpAnalytics) :
    PixQuestionsHelpTracker {
    override fun trackHelpScreen() {
        analytics.trackScreen(EMPTY_CONST, "Pix_Ajuda")
    }

    override fun trackCardHelp() {
        // Passes EMPTY_CONST for both flow and category, unlike the other events, which name a
        // category.
        analytics.trackEvent(EMPTY_CONST, EMPTY_CONST)
    }

    override fun trackChatHelp() {
        analytics.trackEvent(EMPTY_CONST, "Pix_Ajuda_Chat")
    }

    override fun trackOtherContacts() {
        analytics.trackEvent(EMPTY_CONST, "Pix_Ajuda_Contatos")
    }

    companion object {
        private const val EMPTY_CONST = ""
    }
}
