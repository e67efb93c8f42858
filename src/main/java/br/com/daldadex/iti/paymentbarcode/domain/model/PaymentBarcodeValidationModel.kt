/*
 * The domain form of a bank slip validation and its details, both made Parcelable by the Parcelize
 * plugin, which generates their parcel code from the constructor properties.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcelable
import br.com.daldadex.iti.paymentbarcode.domain.model.type.PaymentBarcodePaymentMethodType
import kotlinx.parcelize.Parcelize

/**
 * The last three properties have no counterpart in ValidationPaymentBarcodeResponse and default to
 * null, null and an empty string.
 */
@Parcelize
data class PaymentBarcodeValidationModel(
    val paymentId: String?,
    val message: String?,
    val allowed: Boolean,
    val scheduled: Boolean,
    val barcode: String?,
    val details: PaymentBarcodeValidationDetailsModel,
    val paymentBarcodeName: String? = null,
    val labelRef: String? = null,
    val copyMethodType: String = "",
) : Parcelable

@Parcelize
data class PaymentBarcodeValidationDetailsModel(
    val paymentMethodType: PaymentBarcodePaymentMethodType,
    val totalAmount: Double,
    val paymentDate: String?,
    val balanceValue: Double?,
    val creditCardDetails: PaymentBarcodeCreditCardDetailsModel?,
) : Parcelable
