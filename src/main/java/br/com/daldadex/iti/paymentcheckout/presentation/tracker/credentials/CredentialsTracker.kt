/*
 * Declares the analytics calls for the credentials screen: one screen view and nine user actions,
 * none of which take arguments.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.tracker.credentials

interface CredentialsTracker {

    fun viewCredentials()

    fun goBack()

    fun clickBanner()

    fun viewBalance()

    fun openItiCredential()

    fun openCardCredential()

    fun addCard()

    fun continuePayment()

    fun registerCard()

    fun schedulePayment()

    companion object {}
}
