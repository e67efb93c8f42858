/*
 * Pairs a key kind with its value, which may be null, and parcels the kind by its name first, then
 * the value.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserInfoResponseBO(
    @SerializedName("keyType")
    private val keyType: UserInfoKeyResponseBO,
    @SerializedName("keyValue")
    private var keyValue: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The kind goes first because createFromParcel reads it with UserInfoKeyResponseBO's
        // CREATOR before it reads the value string.
        keyType.writeToParcel(parcel, flags)
        parcel.writeString(keyValue)
    }

    companion object CREATOR : Parcelable.Creator<UserInfoResponseBO> {
        override fun createFromParcel(parcel: Parcel): UserInfoResponseBO {
            val keyType = UserInfoKeyResponseBO.CREATOR.createFromParcel(parcel)
            // readString returns null when a null keyValue was written, so the nullable field
            // comes back as null.
            return UserInfoResponseBO(keyType, parcel.readString())
        }

        override fun newArray(size: Int): Array<UserInfoResponseBO?> {
            return arrayOfNulls(size)
        }
    }
}
