/*
 * Supplies the manual code-entry state and two actions. Each action builds its own
 * DigitarCodigoBoleto state instead of calling getInputState, so the three names must be kept in
 * step by hand.
 */
package br.com.daldadex.iti.paymentbarcode.tracker

internal object InputAnalytics {

    fun getInputState() = PaymentBarcodeAnalytics.createState("DigitarCodigoBoleto")
    fun getClearCodeAction() =
        PaymentBarcodeAnalytics.createAction("LimparCodigo", PaymentBarcodeAnalytics.createState("DigitarCodigoBoleto"))
    fun getCameraIconAction() =
        PaymentBarcodeAnalytics.createAction("IconeCamera", PaymentBarcodeAnalytics.createState("DigitarCodigoBoleto"))
}
