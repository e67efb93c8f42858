package br.com.daldadex.iti.cardonfile.data.session

/** The signed-in session as the app hands it to the feature. */
interface SessionManager {
    fun getSessionType(): SessionType
    fun isLogged(): Boolean
    fun getCardType(): String
    fun getSessionId(): String
}

enum class SessionType { PF, PJ }
