/*
 * Interface for six promise value analytics events: screen views, errors, confirm and two back
 * actions.
 */
package br.com.daldadex.iti.reinsertion.analytics.selectpromisevalue

interface SelectPromiseValueTracker {
    fun trackEntryValue()
    fun trackEntryValueError()
    fun trackContactCentralError()
    fun trackConfirm()
    fun trackBackToEntryValue()
    fun trackBackAfterCentralContact()
}
