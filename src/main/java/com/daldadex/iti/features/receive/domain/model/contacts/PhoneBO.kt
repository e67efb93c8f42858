/*
 * Writes a phone as three strings (country code, area code and number) and reads them back in that
 * order.
 */
package com.daldadex.iti.features.receive.domain.model.contacts

import android.os.Parcel
import android.os.Parcelable

data class PhoneBO(val countryCode: String, val areaCode: String?, val number: String) : Parcelable {

    class Creator : Parcelable.Creator<PhoneBO> {

        override fun createFromParcel(parcel: Parcel): PhoneBO {
            // Only areaCode may be null, so it is read without !!; a null country code or number
            // fails on read with NullPointerException.
            return PhoneBO(parcel.readString()!!, parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PhoneBO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PhoneBO> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(areaCode)
        parcel.writeString(number)
    }
}
