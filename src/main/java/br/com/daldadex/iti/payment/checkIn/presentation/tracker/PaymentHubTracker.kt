/*
 * Declares tracking calls as numbered no-argument methods, one per event, plus trackEventAt, which
 * selects an event by index.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.tracker

interface PaymentHubTracker {
    fun trackEvent01()
    fun trackEvent02()
    fun trackEvent03()
    fun trackEvent04()
    fun trackEvent05()
    fun trackEvent06()
    fun trackEvent07()
    fun trackEvent08()
    fun trackEvent09()
    fun trackEvent10()
    fun trackEvent11()
    fun trackEvent12()
    fun trackEvent13()
    /**
     * The interface sets no valid range for index, so each implementation decides which values it
     * accepts.
     */
    fun trackEventAt(index: Int)
    fun trackEvent14()
    fun trackEvent15()
    fun trackEvent16()
    fun trackEvent17()
    fun trackEvent18()
    fun trackEvent19()
    fun trackEvent20()
    fun trackEvent21()
    fun trackEvent22()
    fun trackEvent23()
    fun trackEvent24()
    fun trackEvent25()
    fun trackEvent26()
    fun trackEvent27()
    fun trackEvent28()
    fun trackEvent29()
    fun trackEvent30()
    fun trackEvent31()
}
