/*
 * Holds a Gson-parsed response of three nested objects ("current", "installments", "agreement")
 * and lets it pass between Android components as a Parcelable. writeToParcel writes the three
 * children one after another, and CREATOR reads them back in that same order, so each child's own
 * parcel layout decides where the next one begins.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AgreementDetailsResponse(
    @SerializedName("current") val currentInstallment: Current,
    @SerializedName("installments") val installments: Installments,
    @SerializedName("agreement") val agreement: AgreementDetails
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgreementDetailsResponse> = object : Parcelable.Creator<AgreementDetailsResponse> {
            override fun createFromParcel(parcel: Parcel): AgreementDetailsResponse {
                // The reads must match the field order of writeToParcel, because swapping two
                // creators would parse one child's bytes as another's.
                return AgreementDetailsResponse(
                    Current.CREATOR.createFromParcel(parcel),
                    Installments.CREATOR.createFromParcel(parcel),
                    AgreementDetails.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<AgreementDetailsResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        currentInstallment.writeToParcel(parcel, flags)
        installments.writeToParcel(parcel, flags)
        agreement.writeToParcel(parcel, flags)
    }
}
