/*
 * Holds one entry of a status tracking list and flattens it into an Android Parcel so it can pass
 * between components. writeToParcel writes the five fields in a fixed order, and CREATOR reads
 * them back in that same order. Reordering one side without the other shifts every field.
 */
package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.contratacao.data.dto.response.TrackingStatus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

data class StatusList(
        val title: String = emptyString(),
        val description: String = emptyString(),
        val status: TrackingStatus = TrackingStatus.NOT_STARTED,
        val isActive: Boolean = false,
        val titleAccessibility: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // The enum is stored by its name. valueOf on read throws IllegalArgumentException if that
        // name is no longer a TrackingStatus constant.
        parcel.writeString(status.name)
        // The Boolean travels as 1 or 0 and is read back as true for any nonzero value.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(titleAccessibility)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusList> = object : Parcelable.Creator<StatusList> {

            // Title and description use !!, so a null string in the parcel throws. The
            // accessibility title is read as nullable.
            override fun createFromParcel(source: Parcel) = StatusList(
                    source.readString()!!,
                    source.readString()!!,
                    TrackingStatus.valueOf(source.readString()!!),
                    source.readInt() != 0,
                    source.readString()
            )

            override fun newArray(size: Int): Array<StatusList?> = arrayOfNulls(size)
        }
    }
}
