/*
 * Pairs a geolocation request with a credit-data request, both Gson-named, and parcels them by
 * having each nested object write its own fields inline, one after the other. Reading calls each
 * nested CREATOR in the same order, so geolocation must stay first on both sides.
 */
package br.com.daldadex.iti.feature.domain.model.authentication

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoanOriginationAuthenticationRequest(
    @SerializedName("geolocation")
    var geolocation: LoanOriginationGeoLocationRequest,
    @SerializedName("creditData")
    private val creditData: LoanOriginationCreditDataRequest
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * No length or type marker separates the two parts; the second read starts wherever the first
     * one stops.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        geolocation.writeToParcel(parcel, flags)
        creditData.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<LoanOriginationAuthenticationRequest> {
        override fun createFromParcel(parcel: Parcel): LoanOriginationAuthenticationRequest {
            return LoanOriginationAuthenticationRequest(
                LoanOriginationGeoLocationRequest.CREATOR.createFromParcel(parcel),
                LoanOriginationCreditDataRequest.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LoanOriginationAuthenticationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
