/*
 * Supplies the session type string attached to chargeback analytics events.
 */
package br.com.daldadex.iti.mybusinesschargeback

interface MyBusinessChargebackSessionProvider {

    fun getSessionType(): String
}
