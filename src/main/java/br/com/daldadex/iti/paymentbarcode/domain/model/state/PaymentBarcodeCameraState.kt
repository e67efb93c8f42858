/*
 * Camera scan outcome: one case holding the barcode number and its read position.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.state

sealed class PaymentBarcodeCameraState {
    class BarcodeRead(val barcodeNumber: String, val qrCodeReadPosition: Int) : PaymentBarcodeCameraState()
}
