/*
 * Exposes the current session's identifiers and the signed-in user's document, read from
 * SessionUtil on every call.
 */
package br.com.daldadex.it.features.loan.implementation

import br.com.daldadex.iti.feature.session.LoanOriginationSession
import com.daldadex.iti.data.session.SessionUtil

class LoanOriginationSessionImpl : LoanOriginationSession {
    override fun getSessionId(): String = SessionUtil.currentSession().sessionId
    override fun getSolicitationId(): String = SessionUtil.currentSession().sessionId
    /**
     * A null document is returned as an empty string.
     */
    override fun getClientDocumentNumber(): String = SessionUtil.currentUser().document.orEmpty()
}
