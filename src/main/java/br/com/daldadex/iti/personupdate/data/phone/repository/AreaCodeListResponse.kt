/*
 * Holds the list of area codes parsed from JSON under the "area_code_list" key. It also carries
 * that list across Android Parcels by hand. writeToParcel stores only the string list, and CREATOR
 * rebuilds the object from it.
 */
package br.com.daldadex.iti.personupdate.data.phone.repository

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class AreaCodeListResponse(@SerializedName("area_code_list") val areaCodeList: List<String> = emptyList()) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(areaCodeList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AreaCodeListResponse> = object : Parcelable.Creator<AreaCodeListResponse> {
            override fun createFromParcel(source: Parcel): AreaCodeListResponse? {
                return readFromParcel(source)
            }

            override fun newArray(size: Int): Array<AreaCodeListResponse?> {
                return createArray(size)
            }
        }
        /**
         * Backs Parcelable.Creator.newArray, returning an array of the requested size in which
         * every slot is null.
         */
        fun createArray(size: Int): Array<AreaCodeListResponse?> = arrayOfNulls(size)
        /**
         * The !! assumes the parcel holds a list written by writeToParcel at this position, so a
         * parcel written any other way fails here.
         */
        fun readFromParcel(source: Parcel) =
            AreaCodeListResponse(source.createStringArrayList()!!)
    }
}
