/*
 * A mutable request body holding an operation, a key, a key type and a reason, with reason
 * defaulting to "USER_REQUESTED". Gson serializes it using these names, and it also moves through
 * a Parcel. Every property has a default, so callers can construct it empty and fill it in later.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReleaseRequestDTO(
    @SerializedName("operation") var operation: OperationDTO? = null,
    @SerializedName("key") var key: String? = null,
    @SerializedName("type") var type: KeyTypeDTO? = null,
    @SerializedName("reason") var reason: String = "USER_REQUESTED"
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in this order: an operation marker and body, the key, a type marker and body, then
     * the reason; createFromParcel reads in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (operation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is required because Kotlin cannot smart-cast a mutable var property after the
            // null check.
            operation!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(key)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            type!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(reason)
    }

    companion object CREATOR : Parcelable.Creator<ReleaseRequestDTO> {
        override fun createFromParcel(parcel: Parcel): ReleaseRequestDTO {
            // The == 0 and != 0 marker tests decode the same 0/1 encoding. Reason uses !! because
            // writeToParcel always writes a non-null reason.
            return ReleaseRequestDTO(
                if (parcel.readInt() == 0) null else OperationDTO.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) KeyTypeDTO.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReleaseRequestDTO?> {
            return arrayOfNulls(size)
        }
    }
}
