/*
 * Request body for the homelink call. Gson writes the two fields under the keys account_id and
 * mgm_origin_type, and the Parcelable methods let the same object be passed between Android
 * components.
 */
package com.elrerix.mgm.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MgmRequestParams(
    @SerializedName("account_id") private val accountId: String,
    @SerializedName("mgm_origin_type") private val originType: OriginType,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MgmRequestParams> {
        override fun createFromParcel(parcel: Parcel): MgmRequestParams {
            // Reads in the same order writeToParcel writes. valueOf throws if the stored name
            // matches no OriginType constant.
            return MgmRequestParams(
                parcel.readString()!!,
                OriginType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<MgmRequestParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(originType.name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
