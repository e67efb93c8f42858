/*
 * Carries the five text fields of one limit page and parcels them manually as five strings.
 */
package br.com.daldadex.iti.limits.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PagesBO(
        val buttonLabel: String,
        val greaterThanMaxFeedback: String,
        val initialFeedback: String,
        val lessThanMinFeedback: String,
        val title: String
) : Parcelable {

    /**
     * Fields are written in declaration order and read back by position, so reordering either side
     * silently swaps values between fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonLabel)
        parcel.writeString(greaterThanMaxFeedback)
        parcel.writeString(initialFeedback)
        parcel.writeString(lessThanMinFeedback)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PagesBO> {
        override fun createFromParcel(parcel: Parcel): PagesBO {
            // Each read uses !!, so a null string for any field makes unparceling throw a
            // NullPointerException.
            return PagesBO(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PagesBO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PagesBO> = Creator()
    }
}
