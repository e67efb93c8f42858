/*
 * Lets the payment-clipboard module test whether a fast-access id is among SessionUtil's saved
 * sessions and store a new session string, both by delegating to SessionUtil.
 */
package br.com.daldadex.it.modularization.session

import br.com.daldadex.iti.paymentclipboard.presentation.utils.PaymentClipboardSessionProvider
import com.daldadex.iti.data.session.SessionUtil

class ItiPaymentClipboardSessionProvider : PaymentClipboardSessionProvider {
    override fun isSessionActive(fastAccessId: String): Boolean {
        return fastAccessId in SessionUtil.getSavedSessions()
    }

    override fun storeSession(session: String) {
        SessionUtil.saveSession(session)
    }
}
