/*
 * Carries a client id, a filter type and an optional Parcelable payload. Gson maps them to the
 * JSON keys clientId, filter_type and data, and Parcelable lets the object move between Android
 * components.
 */
package com.daldadex.iti.common.domain.pixkey.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserInfoRequestBO<T: Parcelable>(
    @SerializedName("clientId")
    private val clientId: String,
    @SerializedName("filter_type")
    private val filterType: String,
    @SerializedName("data")
    private val data: T?
) : Parcelable {

    /**
     * Produces objects typed only with a Parcelable payload, because the parcel does not record
     * the generic argument.
     */
    companion object CREATOR : Parcelable.Creator<UserInfoRequestBO<Parcelable>> {
        override fun createFromParcel(parcel: Parcel): UserInfoRequestBO<Parcelable> {
            // Reads the fields in the same order writeToParcel writes them, and each !! throws if
            // its string slot held null.
            return UserInfoRequestBO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(UserInfoRequestBO::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<UserInfoRequestBO<Parcelable>?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(clientId)
        out.writeString(filterType)
        out.writeParcelable(data, flags)
    }
}
