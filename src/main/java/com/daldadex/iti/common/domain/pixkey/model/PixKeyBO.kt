/*
 * PixKeyBO holds a Pix key record that Gson fills from the JSON names in its SerializedName
 * annotations, and it is Parcelable so it can be passed between Android components. writeToParcel
 * writes the fields in a fixed order and createFromParcel reads them back in that same order. Each
 * nullable nested object, and the status, is preceded by an int flag: 0 means null and 1 means a
 * value follows.
 */
package com.daldadex.iti.common.domain.pixkey.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.pix.core.domain.entity.KeyTypeBO
import com.google.gson.annotations.SerializedName

data class PixKeyBO(
    @SerializedName("created_at")
    val createdAt: String?,

    @SerializedName("key_name")
    val key: String,

    @SerializedName("owner")
    val owner: OwnerBO?,

    @SerializedName("ownership_date")
    val ownershipDate: String?,

    @SerializedName("registered_at")
    val registeredAt: String?,

    @SerializedName("status")
    val status: PixKeyStatus?,

    @SerializedName("key_type")
    val type: KeyTypeBO,

    @SerializedName("updated_at")
    val updatedAt: String?,

    @SerializedName("donor_participant")
    val donnorParticipant: DonorParticipantBO?,

    @SerializedName("end_to_end_id")
    val endToEndId: String?,

    @SerializedName("is_ispb_iti")
    val isIspbIti: Boolean

) : Parcelable {
    /**
     * Any change to the read order here must match writeToParcel exactly, or every later field is
     * read from the wrong bytes.
     */
    companion object CREATOR : Parcelable.Creator<PixKeyBO> {
        override fun createFromParcel(parcel: Parcel): PixKeyBO {
            // The arguments follow constructor order, which is also the order writeToParcel writes
            // in.
            return PixKeyBO(
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else OwnerBO.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PixKeyStatus.valueOf(parcel.readString()!!),
                KeyTypeBO.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else DonorParticipantBO.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * The array holds nulls until a caller fills it.
         */
        override fun newArray(size: Int): Array<PixKeyBO?> {
            return arrayOfNulls(size)
        }
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        parcel.writeString(key)
        if (owner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            owner.writeToParcel(parcel, flags)
        }
        parcel.writeString(ownershipDate)
        parcel.writeString(registeredAt)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only the enum name is written, so renaming a constant breaks valueOf for parcels
            // written before the rename.
            parcel.writeString(status.name)
        }
        // type has no null flag because the property is non-null.
        type.writeToParcel(parcel, flags)
        parcel.writeString(updatedAt)
        if (donnorParticipant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            donnorParticipant.writeToParcel(parcel, flags)
        }
        parcel.writeString(endToEndId)
        // The Boolean is written as 1 or 0 and read back as != 0.
        parcel.writeInt(if (isIspbIti) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
