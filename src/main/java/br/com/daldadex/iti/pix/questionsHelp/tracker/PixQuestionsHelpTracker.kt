/*
 * Lists the analytics calls the help screen's view model makes.
 */
package br.com.daldadex.iti.pix.questionsHelp.tracker

internal interface PixQuestionsHelpTracker {
    fun trackHelpScreen()
    fun trackCardHelp()
    fun trackChatHelp()
    fun trackOtherContacts()
}
