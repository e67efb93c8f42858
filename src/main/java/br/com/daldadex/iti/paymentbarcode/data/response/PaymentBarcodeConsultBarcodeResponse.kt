/*
 * Gathers what a barcode consult returns: the barcode detail, beneficiary, payer and payment-data
 * lists, payment details, a description and the payment method.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

/**
 * The lists, the description and the payment method are nullable, so a body may omit them.
 */
data class PaymentBarcodeConsultBarcodeResponse(
  @SerializedName(value = "barcode_detail")
  var detail: PaymentBarcodeCodeDetailResponse,
  @SerializedName(value = "beneficiary_data")
  var beneficiary: List<PaymentBarcodeBeneficiaryAttributeResponse>?,
  @SerializedName(value = "payer_data")
  var payer: List<PaymentBarcodePayerDataResponse>?,
  @SerializedName(value = "payment_data")
  var paymentData: List<PaymentBarcodePaymentDataAttributeResponse>?,
  @SerializedName(value = "payment_detail")
  var paymentDetail: PaymentBarcodePaymentDetailsResponse,
  @SerializedName(value = "description")
  var description: String?,
  @SerializedName(value = "payment_method")
  var paymentMethod: PaymentBarcodePaymentMethodResponse?
)
