/*
 * Declares analytics events for the central-contact screen shown after a boleto error and its call
 * options.
 */
package br.com.daldadex.iti.reinsertionaftersales.tracker.contactsreinsertion

interface ContactsReinsertionAfterSalesTracker {
    fun trackBoletoCentralError()
    fun trackCall3003()
    fun trackCall0800()
    fun trackBoletoCentralRecoveryError()
    fun trackCall0800Recovery()
}
