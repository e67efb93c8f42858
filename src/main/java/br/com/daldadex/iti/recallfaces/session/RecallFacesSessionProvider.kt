package br.com.daldadex.iti.recallfaces.session

/** The app's signed-in session, handed in with RecallFacesParams. */
interface RecallFacesSessionProvider {
    fun getSessionId(): String
    fun getSessionToken(): String
}
