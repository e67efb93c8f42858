/*
 * Carries a title, image and type plus an optional message and primary button title, and flattens
 * them into an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order, or values land in the wrong properties.
 */
package br.com.daldadex.iti.portability.domain

import android.os.Parcel
import android.os.Parcelable

data class SalaryPortabilityHandleSuccess(
    val title: Int,
    val message: String?,
    val buttonPrimaryTitle: Int? = null,
    val image: Int,
    val type: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(title)
        out.writeString(message)
        // Flag 0 means no button title follows; flag 1 is followed by the value, so 5 is written
        // as 1 then 5.
        if (buttonPrimaryTitle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(buttonPrimaryTitle)
        }
        out.writeInt(image)
        out.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SalaryPortabilityHandleSuccess> {
        override fun createFromParcel(parcel: Parcel): SalaryPortabilityHandleSuccess {
            // Reads fields in exactly the order writeToParcel wrote them; type uses !! because it
            // is always written non-null.
            return SalaryPortabilityHandleSuccess(
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SalaryPortabilityHandleSuccess?> {
            return arrayOfNulls(size)
        }
    }
}
