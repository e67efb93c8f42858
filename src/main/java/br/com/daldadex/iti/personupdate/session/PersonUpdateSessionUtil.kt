package br.com.daldadex.iti.personupdate.session

/**
 * Internal, so only this module can implement or call it.
 */
internal interface PersonUpdateSessionUtil {
    fun isSessionValid(transactionToken: String): Boolean
    fun getSessionToken(): String
}
