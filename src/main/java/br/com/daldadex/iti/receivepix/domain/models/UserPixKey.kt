/*
 * One user Pix key, with its default flag, type and status, hand-written as Parcelable so it can
 * be written to and rebuilt from an Android Parcel.
 */
package br.com.daldadex.iti.receivepix.domain.models

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.receivepix.enums.PixKeyStatusEnum
import br.com.daldadex.iti.receivepix.enums.PixKeyTypeEnum

data class UserPixKey(
    val default: Boolean = false,
    val key: String,
    val type: PixKeyTypeEnum,
    val status: PixKeyStatusEnum = PixKeyStatusEnum.CREATED
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes; enums come back by name, so an unknown name throws,
     * and a null string fails at !!.
     */
    constructor(parcel: Parcel) : this(
        default = parcel.readInt() != 0,
        key = parcel.readString()!!,
        type = PixKeyTypeEnum.valueOf(parcel.readString()!!),
        status = PixKeyStatusEnum.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as 1 or 0; any nonzero value reads back as true.
        parcel.writeInt(if (default) 1 else 0)
        parcel.writeString(key)
        parcel.writeString(type.name)
        parcel.writeString(status.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserPixKey> {
        override fun createFromParcel(parcel: Parcel): UserPixKey = UserPixKey(parcel)
        override fun newArray(size: Int): Array<UserPixKey?> = arrayOfNulls(size)
    }
}
