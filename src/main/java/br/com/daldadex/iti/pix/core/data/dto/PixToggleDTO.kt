/*
 * Holds the optional is_pix_flow flag from JSON and passes it through a Parcel so that null stays
 * distinct from false.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PixToggleDTO(@SerializedName("is_pix_flow") val isPixFlow: Boolean?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null flag writes only 0; true writes [1, 1] and false writes [1, 0].
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isPixFlow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPixFlow) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PixToggleDTO> {
        override fun createFromParcel(parcel: Parcel): PixToggleDTO {
            // Reads the value int only when the marker is non-zero, so a null flag consumes one
            // int and a set flag consumes two.
            return PixToggleDTO(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PixToggleDTO?> {
            return arrayOfNulls(size)
        }
    }
}
