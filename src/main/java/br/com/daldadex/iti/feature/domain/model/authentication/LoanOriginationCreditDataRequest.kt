/*
 * Carries the credit terms of a loan request under snake_case Gson names and parcels them as four
 * strings, three doubles and one int in a fixed order. Only modality may be null: it is written
 * and read without !!, while the other strings are asserted non-null on read.
 */
package br.com.daldadex.iti.feature.domain.model.authentication

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoanOriginationCreditDataRequest(
    @SerializedName("product_id")
    private val productId: String,
    @SerializedName("modality")
    private val modality: String?,
    @SerializedName("first_expiration_date")
    private val firstExpirationDate: String,
    @SerializedName("last_expiration_date")
    private val lastExpirationDate: String,
    @SerializedName("max_available_value")
    private val maxAvailableValue: Double,
    @SerializedName("min_available_value")
    private val minAvailableValue: Double,
    @SerializedName("total_credit_value")
    private val totalCreditValue: Double,
    @SerializedName("installment_quantity")
    private val installmentQuantity: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is shared with createFromParcel and, through
     * LoanOriginationAuthenticationRequest, with the enclosing parcel, where these values follow
     * the geolocation fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(modality)
        parcel.writeString(firstExpirationDate)
        parcel.writeString(lastExpirationDate)
        parcel.writeDouble(maxAvailableValue)
        parcel.writeDouble(minAvailableValue)
        parcel.writeDouble(totalCreditValue)
        parcel.writeInt(installmentQuantity)
    }

    companion object CREATOR : Parcelable.Creator<LoanOriginationCreditDataRequest> {
        override fun createFromParcel(parcel: Parcel): LoanOriginationCreditDataRequest {
            // readString returns null where a null string was written, so a null modality survives
            // the round trip; the !! on the other strings throws if a null ever appears there.
            return LoanOriginationCreditDataRequest(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LoanOriginationCreditDataRequest?> {
            return arrayOfNulls(size)
        }
    }
}
