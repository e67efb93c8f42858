/*
 * Sealed PaymentBarcodeState family for barcode validation: loading, feature disabled, or a
 * success wrapping a PaymentBarcodeValidationModel.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.state

import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeValidationModel

sealed class PaymentBarcodeValidateState : PaymentBarcodeState {
    object Loading : PaymentBarcodeValidateState()
    object FeatureDisabled : PaymentBarcodeValidateState()
    data class SuccessValidate(val data: PaymentBarcodeValidationModel) : PaymentBarcodeValidateState()
}
