/*
 * Makes the one-constant enum parcelable by writing its constant name as a string and resolving it
 * back with valueOf.
 */
package br.com.daldadex.iti.routes.data

import android.os.Parcel
import android.os.Parcelable

enum class WayOutMainParams : Parcelable {

    ACCREDITATION;

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WayOutMainParams> {

            override fun createFromParcel(input: Parcel): WayOutMainParams {
                // A null string fails the !! check, and a name with no matching constant makes
                // valueOf throw, so reading fails if writer and reader disagree on constant names.
                return WayOutMainParams.valueOf(input.readString()!!)
            }

            override fun newArray(size: Int): Array<WayOutMainParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }
}
