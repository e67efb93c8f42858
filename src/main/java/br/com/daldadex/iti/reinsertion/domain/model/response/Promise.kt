/*
 * Models the promise as three parcelable classes whose Parcel code @Parcelize generates from their
 * primary constructors. The outer class nests a fund and a value object, each read from the JSON
 * keys shown.
 */
package br.com.daldadex.iti.reinsertion.domain.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A payment promise already made for a debt: its fund, the simulated payment and its bank slip.
 */
@Parcelize
data class Promise(
    @SerializedName("fund") val fund: PromiseFund,
    @SerializedName("value") val value: PromiseValue,
    @SerializedName("promise_days") val promiseDays: String,
    @SerializedName("payment_slip") val paymentSlip: String,
    @SerializedName("reason") val reason: String
) : Parcelable {

    /**
     * The fund's amount is a Double, unlike the string amounts used elsewhere in the responses.
     */
    @Parcelize
    data class PromiseFund(
        @SerializedName("name") val name: String,
        @SerializedName("code") val code: String,
        @SerializedName("value") val value: Double
    ) : Parcelable

    /**
     * The simulated amount is a Double, and the proposed due date stays a string as received.
     */
    @Parcelize
    data class PromiseValue(
        @SerializedName("simulated_amount") val simulatedAmount: Double,
        @SerializedName("proposed_due_date") val proposedDueDate: String
    ) : Parcelable
}
