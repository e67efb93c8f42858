/*
 * Host-supplied contract that returns the current session id as text.
 */
package br.com.daldadex.iti.recharge.init

interface RechargeSessionProvider {
    fun getSessionId(): String
}
