package br.com.daldadex.iti.personupdate.session

/**
 * The app's session, handed in through PersonUpdateParams.
 */
interface PersonUpdateSessionUtil {
    fun isSessionValid(transactionToken: String): Boolean
    fun getSessionToken(): String
}
