/*
 * Holds one payment method offered for a barcode payment: card identity and display fields,
 * default and selection flags, and optional installment, loan and fee details. @Parcelize
 * generates how it is written to and read from a Parcel.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcelable
import com.elrerix.iticardthemeview.PlasticCardTheme
import kotlinx.parcelize.Parcelize

/**
 * selected and paymentOrderId are var and still count in the generated equals and hashCode, so
 * changing them breaks lookups while the instance sits in a hash set or map key. cardColor
 * defaults to the white card theme value.
 */
@Parcelize
data class PaymentBarcodePaymentMethodDetailsModel(
    val type: String? = null,
    val issuerCard: Boolean = false,
    val value: Double? = null,
    val status: String? = null,
    val defaultCard: Boolean = false,
    val cardStatus: String = "",
    val creationDate: String = "",
    val last4Digits: String = "",
    val network: String = "",
    val printedName: String = "",
    val uuid: String = "",
    var selected: Boolean = false,
    val cardName: String = "",
    val cardColor: String? = PlasticCardTheme.WHITE.value,
    val docNumber: String? = null,
    val expirationDate: String? = null,
    val verified: Boolean? = null,
    val canBeParcelled: Boolean = false,
    var paymentOrderId: String? = null,
    val installmentList: List<PaymentBarcodePaymentMethodInstallmentModel> = emptyList(),
    val loanDetails: PaymentBarcodePaymentMethodLoanDetailsModel? = null,
    val fee: PaymentBarcodePaymentMethodFeeModel? = null,
) : Parcelable
