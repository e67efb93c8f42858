/*
 * Parcels an option together with its nested values, limit type, period and pages, each written by
 * its own writeToParcel and read back by the matching CREATOR in the Creator. Reads must follow
 * the write order field by field, because the Parcel holds no field names.
 */
package br.com.daldadex.iti.limits.domain.model

import android.os.Parcel
import android.os.Parcelable

data class OptionBO(
    val order: Int,
    val icon: String,
    val name: String,
    val timeRange: String,
    val values: ValuesBO,
    val hasPendingUpdate: Boolean,
    val typeTitularity: String,
    val limitType: LimitTypeBO,
    val period: PeriodBO,
    val pages: PagesBO
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(order)
        out.writeString(icon)
        out.writeString(name)
        out.writeString(timeRange)
        values.writeToParcel(out, flags)
        // The flag is stored as 1 or 0 and read back as true for any nonzero int, so true
        // round-trips through 1.
        out.writeInt(if (hasPendingUpdate) 1 else 0)
        out.writeString(typeTitularity)
        limitType.writeToParcel(out, flags)
        period.writeToParcel(out, flags)
        pages.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OptionBO> {
        /**
         * Each readString()!! throws a NullPointerException if the string read back is null.
         */
        override fun createFromParcel(parcel: Parcel) = OptionBO(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            ValuesBO.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readString()!!,
            LimitTypeBO.CREATOR.createFromParcel(parcel),
            PeriodBO.CREATOR.createFromParcel(parcel),
            PagesBO.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<OptionBO>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionBO> = Creator()
    }
}
