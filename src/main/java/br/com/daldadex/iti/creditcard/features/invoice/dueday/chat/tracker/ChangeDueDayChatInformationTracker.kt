/*
 * Reports analytics for the due-day how-it-works screen: viewing it calls trackEvent, and the chat
 * button calls trackError using that event's action as its key.
 */
package br.com.daldadex.iti.creditcard.features.invoice.dueday.chat.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker

class ChangeDueDayChatInformationTracker(private val analytics: CreditCardAnalytics) :
    CreditCardTracker(analytics) {

    fun trackHowItWorks() = analytics.trackEvent("CartaoCred", "como_funciona_alterar_data")

    fun trackChatButtonClick() =
        analytics.trackError("como_funciona_alterar_data", "BtnAlterarViaChat")

    companion object
}
