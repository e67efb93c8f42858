/*
 * Holds one contract entry as Gson maps it from JSON, and writes it to and reads it from an
 * Android Parcel. writeToParcel and the private parcel constructor share one field order: id,
 * date, value, status name, then an int flag. The overdue info follows only when that flag is 1.
 */
package br.com.daldadex.iti.feature.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContractsDataResponse(
    @SerializedName("contractId") val contractId: String,
    @SerializedName("date") val date: String,
    @SerializedName("value") val value: Double,
    @SerializedName("status") val status: ContractStatus,
    @SerializedName("overduePaymentInfo") val overduePaymentInfo: OverduePaymentInfo?
) : Parcelable {

    /**
     * Private, so parcels become instances only through CREATOR.createFromParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        ContractStatus.valueOf(parcel.readString()!!),
        // a leading 0 marks an absent overdue payment info
        if (parcel.readInt() == 0) null else OverduePaymentInfo.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contractId)
        dest.writeString(date)
        dest.writeDouble(value)
        dest.writeString(status.name)
        // The flag is needed because the nested object's fields carry no marker of their own, so
        // the reader could not otherwise tell whether they follow.
        if (overduePaymentInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            overduePaymentInfo.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return DESCRIBE_CONTENTS_LEVEL
    }

    companion object CREATOR : Parcelable.Creator<ContractsDataResponse> {
        override fun createFromParcel(parcel: Parcel): ContractsDataResponse {
            return ContractsDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<ContractsDataResponse?> {
            return arrayOfNulls(size)
        }

        /**
         * Returned by describeContents; 0 signals that the parcel holds no file descriptors.
         */
        private const val DESCRIBE_CONTENTS_LEVEL: Int = 0
    }
}
