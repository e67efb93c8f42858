/*
 * Holds one Gson-mapped entry with a brand name, logo, processing percentage, days left and a
 * BrandStatus, and makes it Parcelable by hand. writeToParcel emits the five fields in a fixed
 * order, and Creator reads them back in exactly that order.
 */
package br.com.daldadex.iti.feature.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OpenFinanceDataResponse(
    @SerializedName("brandName")
    val brandName: String,
    @SerializedName("brandLogo")
    val brandLogo: String,
    @SerializedName("processingPercentage")
    val processingPercentage: Int,
    @SerializedName("processingDaysLeft")
    val processingDaysLeft: Int,
    @SerializedName("status")
    val status: BrandStatus
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<OpenFinanceDataResponse> = Creator()
    }
    class Creator : Parcelable.Creator<OpenFinanceDataResponse> {
        override fun createFromParcel(parcel: Parcel): OpenFinanceDataResponse {
            // readString returns null only if null was written; the !! turns that into a
            // NullPointerException, so both strings must be non-null when parcelled.
            val brandName: String = parcel.readString()!!
            val brandLogo: String = parcel.readString()!!
            // Kotlin evaluates arguments left to right, so the two readInt calls yield
            // processingPercentage then processingDaysLeft, matching the write order.
            return OpenFinanceDataResponse(brandName, brandLogo, parcel.readInt(), parcel.readInt(), BrandStatus.valueOf(parcel.readString()!!))
        }
        override fun newArray(size: Int): Array<OpenFinanceDataResponse?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) { 
parcel.writeString(brandName)
parcel.writeString(brandLogo)
parcel.writeInt(processingPercentage)
parcel.writeInt(processingDaysLeft)
// The enum travels as its name; on read, BrandStatus.valueOf throws IllegalArgumentException if
// the name matches no constant.
parcel.writeString(status.name)
    }
}
