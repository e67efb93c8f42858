/*
 * Holds the result of a barcode payment: the total and an optional fee, the scheduled date and
 * flag, the beneficiary name, the receipt authentication and the payment method type.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

/**
 * Being a plain class, it gets no generated equals, hashCode or toString.
 */
class PaymentBarcodeEffectPaymentResponse(
    @SerializedName(value = "total_value")
    var totalValue: Double,
    @SerializedName(value = "scheduled_date")
    var scheduledDate: String?,
    @SerializedName(value = "fee_value")
    var feeValue: Double?,
    @SerializedName(value = "beneficiary_name")
    var beneficiaryName: String?,
    @SerializedName(value = "receipt_authentication")
    var receiptAuthentication: String?,
    @SerializedName(value = "payment_method_type")
    var paymentMethodType: String?,
    @SerializedName(value = "is_scheduled")
    var isScheduled: Boolean?
)
