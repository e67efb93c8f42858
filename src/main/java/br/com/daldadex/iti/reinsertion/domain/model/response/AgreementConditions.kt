package br.com.daldadex.iti.reinsertion.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The conditions of the agreement a proposal leads to: the late fee and the default interest (in
 * percent) charged when an installment is paid late.
 */
data class AgreementConditions(
    @SerializedName("late_fee") val lateFee: Int,
    @SerializedName("default_interest") val defaultInterest: Int
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(lateFee)
        parcel.writeInt(defaultInterest)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AgreementConditions> {
        override fun createFromParcel(parcel: Parcel): AgreementConditions = AgreementConditions(parcel)

        override fun newArray(size: Int): Array<AgreementConditions?> = arrayOfNulls(size)
    }
}
