/*
 * Pairs a key type with an optional key value so that both can move between Android components as
 * one Parcel.
 */
package com.daldadex.iti.common.domain.pixkey.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.pix.core.domain.entity.UserInfoKeyResponseBO

data class UserInfoResponseBO(
    private val keyType: UserInfoKeyResponseBO,
    private var keyValue: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UserInfoResponseBO> {
        override fun createFromParcel(parcel: Parcel): UserInfoResponseBO {
            // Reads keyType through its own CREATOR first, then keyValue, which may come back
            // null.
            return UserInfoResponseBO(
                keyType = UserInfoKeyResponseBO.CREATOR.createFromParcel(parcel),
                keyValue = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserInfoResponseBO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written inline rather than with writeParcelable, so no class name comes before it, which
        // matches the direct CREATOR call used when reading.
        keyType.writeToParcel(out, flags)
        out.writeString(keyValue)
    }
}
