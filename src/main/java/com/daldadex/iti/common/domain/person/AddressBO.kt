/*
 * Holds one address of a person, with every field nullable, and writes it to a Parcel so CREATOR
 * can rebuild it. The three Boolean flags main, business and home each go out as a presence int,
 * followed by a value int only when the flag is present. Strings are written directly.
 * createFromParcel must read the fields in exactly the order that writeToParcel writes them.
 */
package com.daldadex.iti.common.domain.person

import android.os.Parcel
import android.os.Parcelable

data class AddressBO(
    val id: String?,
    val main: Boolean?,
    val business: Boolean?,
    val home: Boolean?,
    val street: String?,
    val number: String?,
    val complement: String?,
    val neighborHood: String?,
    val city: String?,
    val zipcode: String?,
    val state: String?,
    val updateDate: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Null becomes a single 0, while a value becomes 1 followed by 1 or 0. So main = false
        // writes 1, 0 and main = null writes just 0.
        if(main == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(if (main) {1} else { 0 })
        }
        if(business == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(if (business) {1} else { 0 })
        }
        if(home == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(if (home) {1} else { 0 })
        }
        parcel.writeString(street)
        parcel.writeString(number)
        parcel.writeString(complement)
        parcel.writeString(neighborHood)
        parcel.writeString(city)
        parcel.writeString(zipcode)
        parcel.writeString(state)
        parcel.writeString(updateDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressBO> {
        override fun createFromParcel(parcel: Parcel): AddressBO {
            // Each Boolean read first takes the presence int and reads a second int only when that
            // is nonzero. Reordering these reads would misalign every later field.
            return AddressBO(
                parcel.readString(),
                if(parcel.readInt() == 0){ null} else {parcel.readInt() != 0},
                if(parcel.readInt() == 0){ null} else {parcel.readInt() != 0},
                if(parcel.readInt() == 0){ null} else {parcel.readInt() != 0},
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<AddressBO?> {
            return arrayOfNulls(size)
        }
    }
}
