/*
 * Groups a barcode's detail, beneficiary, payer and payment attributes with the chosen payment
 * method into one Gson body for validating a barcode payment.
 */
package br.com.daldadex.iti.paymentbarcode.data.request

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so every caller must pass all seven; detail and paymentDetail must
 * be non-null, while the lists, description and payment method may be null.
 */
data class ValidationPaymentBarcodeRequest (
    @SerializedName("barcode_detail")
    private val detail: PaymentBarcodeCodeDetailRequest,
    @SerializedName("beneficiary_data")
    private val beneficiary: List<PaymentBarcodeBeneficiaryAttributeRequest>?,
    @SerializedName("payer_data")
    private val payer: List<PaymentBarcodePayerDataRequest>?,
    @SerializedName("payment_data")
    private val paymentData: List<PaymentBarcodePaymentDataAttributeRequest>?,
    @SerializedName("payment_detail")
    private val paymentDetail: PaymentBarcodeDataDetailRequest,
    @SerializedName("description")
    private var description: String?,
    @SerializedName("payment_method")
    private val paymentMethod: PaymentBarcodePaymentMethodRequest?
)
