/*
 * Parcelable set of four flags that choose which contact blocks are shown. Each flag defaults to
 * true when the object is built in code.
 */
package br.com.daldadex.iti.routes.data

import android.os.Parcel
import android.os.Parcelable

data class AttendanceContactsParams(
    val showHelpItiContactBlock: Boolean = true,
    val showSacContactBlock: Boolean = true,
    val showOmbudsmanContactBlock: Boolean = true,
    val showEmailContactBlock: Boolean = true
) : Parcelable {
    /**
     * Reads four ints in the order writeToParcel writes them. Swapping either order would mix up
     * the blocks, for example putting the SAC flag into the help flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag becomes 1 or 0, which the constructor turns back into a boolean with != 0.
        parcel.writeInt(if (showHelpItiContactBlock) 1 else 0)
        parcel.writeInt(if (showSacContactBlock) 1 else 0)
        parcel.writeInt(if (showOmbudsmanContactBlock) 1 else 0)
        parcel.writeInt(if (showEmailContactBlock) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttendanceContactsParams> {
        override fun createFromParcel(parcel: Parcel): AttendanceContactsParams {
            return AttendanceContactsParams(parcel)
        }

        override fun newArray(size: Int): Array<AttendanceContactsParams?> {
            return arrayOfNulls(size)
        }
    }
}
