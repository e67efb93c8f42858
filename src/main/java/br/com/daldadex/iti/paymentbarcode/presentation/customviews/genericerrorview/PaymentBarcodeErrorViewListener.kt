/*
 * Declares the callbacks the payment barcode error view sends for user actions.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.customviews.genericerrorview

interface PaymentBarcodeErrorViewListener {
    fun onPrimaryClick()
    fun onSecondaryClick()
    fun onDismiss()
    fun onExit()
}
