package br.com.daldadex.iti.feature.session

/** The host's session data the loan requests carry. */
interface LoanOriginationSession {
    fun getSessionId(): String
    fun getSolicitationId(): String
    fun getClientDocumentNumber(): String
}
