/*
 * Holds a list of area code strings that Gson fills from the "area_code_list" field. The list
 * moves between Android components through a Parcel, written and read back as a single string
 * list.
 */
package com.daldadex.iti.common.domain.onboard.model.phone

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class AreaCodeListResponse @JvmOverloads constructor(
    @SerializedName("area_code_list")
    val areaCodeList: List<String> = emptyList()
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(areaCodeList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AreaCodeListResponse> {

        override fun createFromParcel(parcel: Parcel): AreaCodeListResponse {
            return AreaCodeListResponse(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<AreaCodeListResponse?> = arrayOfNulls(size)

    }

}
