/*
 * Sealed parcelable base for the sent-request outcomes, each carrying the receipt to display.
 */
package br.com.daldadex.it.features.receive.requestpayment.requestsent

import android.os.Parcelable
import br.com.daldadex.iti.sdk.customviews.receipt.ReceiptSuccessVO

sealed class RequestPaymentSentTypeState(
    val receipt: ReceiptSuccessVO
) : Parcelable
