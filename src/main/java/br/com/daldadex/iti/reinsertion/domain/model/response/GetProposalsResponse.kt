/*
 * Carries a proposals response that Gson fills from the JSON keys, and makes it Parcelable so it
 * can be passed between Android components. A Parcel stores no keys, so writeToParcel and the
 * Parcel constructor must handle the fields in the same order. CREATOR sends unmarshalling into
 * that constructor. Nested Proposal, PaymentDate and Message items go through their own
 * writeToParcel and CREATOR, so those formats must match as well.
 */
package br.com.daldadex.iti.reinsertion.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class GetProposalsResponse(
        @SerializedName("proposals") val proposals: List<Proposal>,
        @SerializedName("payment_date_promise") val paymentDatePromise: String?,
        @SerializedName("payment_date_other_installments") val paymentDateOtherInstallments: String?,
        @SerializedName("payment_dates_promise") val paymentDatesPromise: List<PaymentDate>?,
        @SerializedName("payment_dates_other_installments") val paymentDatesOtherInstallments: List<PaymentDate>?,
        @SerializedName("debt_has_promise") val debtHasPromise: Boolean,
        @SerializedName("promise_value") val promiseValue: BigDecimal?,
        @SerializedName("promise_min_value") val promiseMinValue: BigDecimal?,
        @SerializedName("flexible_promise_value_allowed") val flexiblePromiseValueAllowed: Boolean,
        @SerializedName("messages") val messages: List<Message>
) : Parcelable {

    // Lists are read as a size followed by the items; nullable lists are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
            List(parcel.readInt()) { Proposal.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                PaymentDate.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                PaymentDate.CREATOR.createFromParcel(parcel)
            },
            parcel.readInt() != 0,
            parcel.readSerializable() as BigDecimal?,
            parcel.readSerializable() as BigDecimal?,
            parcel.readInt() != 0,
            List(parcel.readInt()) { Message.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them. Adding or
     * reordering a property means changing both, or later reads land on the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(proposals.size)
        for (proposal in proposals) {
            proposal.writeToParcel(parcel, flags)
        }
        parcel.writeString(paymentDatePromise)
        parcel.writeString(paymentDateOtherInstallments)
        // A null list writes only the 0 flag, while an empty list writes 1 and then size 0, so
        // null and empty stay distinct after a round trip.
        if (paymentDatesPromise == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentDatesPromise.size)
            for (date in paymentDatesPromise) {
                date.writeToParcel(parcel, flags)
            }
        }
        if (paymentDatesOtherInstallments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentDatesOtherInstallments.size)
            for (date in paymentDatesOtherInstallments) {
                date.writeToParcel(parcel, flags)
            }
        }
        // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        parcel.writeInt(if (debtHasPromise) 1 else 0)
        // BigDecimal goes through Java serialization, which keeps its scale, so 10.50 comes back
        // as 10.50; a null value is also accepted.
        parcel.writeSerializable(promiseValue)
        parcel.writeSerializable(promiseMinValue)
        parcel.writeInt(if (flexiblePromiseValueAllowed) 1 else 0)
        parcel.writeInt(messages.size)
        for (message in messages) {
            message.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
         * that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetProposalsResponse> = object : Parcelable.Creator<GetProposalsResponse> {
            override fun createFromParcel(parcel: Parcel): GetProposalsResponse {
                return GetProposalsResponse(parcel)
            }

            // Returns a typed array of nulls for the caller to fill.
            override fun newArray(size: Int): Array<GetProposalsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
