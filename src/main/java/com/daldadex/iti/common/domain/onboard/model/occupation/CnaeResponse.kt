/*
 * A Gson-mapped list of CNAE entries that can also be passed between Android components as a
 * Parcelable. The list is written as a count followed by each entry, and CREATOR reads that count
 * back to rebuild the list.
 */
package com.daldadex.iti.common.domain.onboard.model.occupation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class CnaeResponse(
    @SerializedName("cnae_list")
    val cnaeList: List<CnaeVO> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many entries to read, so an empty list writes
        // only 0.
        parcel.writeInt(cnaeList.size)
        for (cnae in cnaeList) {
            parcel.writeParcelable(cnae, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CnaeResponse> {
        override fun createFromParcel(parcel: Parcel): CnaeResponse {
            val size = parcel.readInt()
            // The capacity comes from the count, and for a size of 3 the loop reads exactly three
            // entries.
            val list = ArrayList<CnaeVO?>(size)
            for (i in 0 until size) {
                list.add(parcel.readParcelable<CnaeVO>(CnaeResponse::class.java.classLoader))
            }
            // Entries are taken as read, without null checks
            @Suppress("UNCHECKED_CAST")
            return CnaeResponse(list as List<CnaeVO>)
        }

        override fun newArray(size: Int): Array<CnaeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
