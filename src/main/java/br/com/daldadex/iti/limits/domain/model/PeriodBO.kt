/*
 * Distinguishes day and night periods, and parcels a constant by its name.
 */
package br.com.daldadex.iti.limits.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class PeriodBO(val value: String) : Parcelable {
    DAY(""), NIGHT("Noite");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The constant name is written rather than value because createFromParcel restores it with
        // valueOf, which matches names and throws IllegalArgumentException for an unknown one.
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<PeriodBO> {
        override fun createFromParcel(parcel: Parcel): PeriodBO {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PeriodBO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeriodBO> = Creator()
    }

}
