/*
 * Carries a client id, a filter type and an optional Parcelable payload of type T, and parcels the
 * three fields in a fixed order.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserInfoRequestBO<T : Parcelable>(
    @SerializedName("clientId")
    private val clientId: String,
    @SerializedName("filter_type")
    private val filterType: String,
    @SerializedName("data")
    private val data: T?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * createFromParcel reads in this same order: two strings, then the payload, which may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientId)
        parcel.writeString(filterType)
        parcel.writeParcelable(data, flags)
    }

    companion object CREATOR : Parcelable.Creator<UserInfoRequestBO<*>> {
        override fun createFromParcel(parcel: Parcel): UserInfoRequestBO<*> {
            // The type argument is not stored in the parcel, so the result comes back as
            // UserInfoRequestBO<Parcelable>; the payload's class is found through this class's
            // class loader, and each !! throws if its string is missing.
            return UserInfoRequestBO<Parcelable>(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(UserInfoRequestBO::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<UserInfoRequestBO<*>?> {
            return arrayOfNulls(size)
        }
    }
}
