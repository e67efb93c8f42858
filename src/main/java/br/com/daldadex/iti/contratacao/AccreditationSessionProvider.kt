/*
 * Gives accreditation code the current session id, access token and account id as strings.
 */
package br.com.daldadex.iti.contratacao

interface AccreditationSessionProvider {
    fun getSessionId(): String
    fun getAccessToken(): String
    fun getAccountId(): String
}
