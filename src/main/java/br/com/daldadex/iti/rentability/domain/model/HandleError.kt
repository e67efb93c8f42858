/*
 * Carries the content of an error screen (texts, image resource and whether retry is offered) and
 * flattens it into a Parcel so it can travel between Android components.
 */
package br.com.daldadex.iti.rentability.domain.model

import android.os.Parcel
import android.os.Parcelable

data class HandleError(
    val title: String,
    val subtitle: String,
    val btnDescription: String,
    val imageRes: Int,
    val retry: Boolean
) : Parcelable {
    /**
     * Field order here must match the read order in createFromParcel exactly, since Parcel stores
     * values positionally.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(btnDescription)
        parcel.writeInt(imageRes)
        // Parcel has no boolean writer here, so true becomes 1 and false 0.
        parcel.writeInt(if (retry) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HandleError> {
        override fun createFromParcel(parcel: Parcel): HandleError {
            return HandleError(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HandleError?> {
            return arrayOfNulls(size)
        }
    }
}
