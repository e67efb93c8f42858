/*
 * Holds a contract's overdue type and due date, and parcels both as two strings.
 */
package br.com.daldadex.iti.feature.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The overdue installment of a contract on the loan home. */
data class OverduePaymentInfo(
    @SerializedName("type") val type: OverdueTypeEnum,
    @SerializedName("dueDate") val dueDate: String
) : Parcelable {
    /**
     * The type travels as its enum name and is rebuilt with valueOf, which throws when the name
     * matches no constant of OverdueTypeEnum.
     */
    constructor(parcel: Parcel) : this(
        OverdueTypeEnum.valueOf(parcel.readString()!!),
        parcel.readString()!!
    )

    /**
     * Writes type.name first so the reader finds it first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(dueDate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OverduePaymentInfo> {
        override fun createFromParcel(parcel: Parcel): OverduePaymentInfo = OverduePaymentInfo(parcel)

        override fun newArray(size: Int): Array<OverduePaymentInfo?> = arrayOfNulls(size)
    }
}
