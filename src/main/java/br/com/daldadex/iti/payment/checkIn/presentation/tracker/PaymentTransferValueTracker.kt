/*
 * Declares thirteen no-argument tracking callbacks for the transfer value flow; implementations
 * decide what each sends, and the interface sets no call order.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.tracker

interface PaymentTransferValueTracker {

    fun trackValueEdit()

    fun trackValueContinue()

    fun trackValueBack()

    fun trackValueError()

    fun trackValueLoaded()

    fun trackValueCleared()

    fun trackValueKeypad()

    fun trackValueConfirm()

    fun trackValueCancel()

    fun trackValueChanged()

    fun trackValueShown()

    fun trackValueFinish()

    fun trackValueStart()
}
