/*
 * Interface for reporting views of the two payment date selection screens.
 */
package br.com.daldadex.iti.reinsertion.analytics.selectpaymentdate

interface SelectPaymentDateTracker {
    fun trackEntryDate()
    fun trackLaterPaymentDates()
}
