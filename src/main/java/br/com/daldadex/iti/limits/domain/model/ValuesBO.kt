/*
 * Holds an option's current, minimum and maximum limit and carries them through a Parcel as three
 * doubles.
 */
package br.com.daldadex.iti.limits.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An option's current limit and the range it may be changed within.
 */
data class ValuesBO(
    val current: Double,
    val min: Double,
    val max: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(current)
        parcel.writeDouble(min)
        parcel.writeDouble(max)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ValuesBO> {
        /**
         * Reads in write order: current, min, max. For example, 500.0, 0.0 and 2000.0 come back
         * into the same three fields.
         */
        override fun createFromParcel(parcel: Parcel): ValuesBO =
            ValuesBO(parcel.readDouble(), parcel.readDouble(), parcel.readDouble())

        override fun newArray(size: Int): Array<ValuesBO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValuesBO> = Creator()
    }
}
