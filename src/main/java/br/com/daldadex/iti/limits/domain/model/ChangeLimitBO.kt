/*
 * Holds one limit change and passes it between Android components as a Parcel, with the nested
 * type and period writing into the same parcel.
 */
package br.com.daldadex.iti.limits.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ChangeLimitBO(
    val type: LimitTypeBO,
    val period: PeriodBO,
    val ownership: String,
    val limit: Double
) : Parcelable {
    /**
     * Must read in the order writeToParcel writes: type, period, ownership, limit; a null
     * ownership makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        LimitTypeBO.CREATOR.createFromParcel(parcel),
        PeriodBO.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readDouble()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        type.writeToParcel(out, flags)
        period.writeToParcel(out, flags)
        out.writeString(ownership)
        out.writeDouble(limit)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChangeLimitBO> {
        override fun createFromParcel(parcel: Parcel): ChangeLimitBO = ChangeLimitBO(parcel)

        override fun newArray(size: Int): Array<ChangeLimitBO?> = arrayOfNulls(size)
    }
}
