/*
 * Gson-mapped bank list entry that can also travel in a Parcel. writeToParcel and createFromParcel
 * must use the same order: three strings, the availability flag, then the highlight string.
 * Otherwise values land in the wrong properties.
 */
package com.daldadex.iti.commom.data.banklist.repository.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InstitutionResponse(
    @SerializedName("bank_id")
    val bankId: String? = null,

    @SerializedName("bank_code")
    val bankCode: String? = null,

    @SerializedName("bank_name")
    val bankName: String? = null,

    @SerializedName("is_available")
    val isAvailable: Boolean? = null,

    @Expose
    val charactersToMakeBold: String? = null
) : Parcelable {

    /**
     * Parcel values carry no names, so this order is what createFromParcel reads back. A new field
     * must be appended at the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankId)
        parcel.writeString(bankCode)
        parcel.writeString(bankName)
        // A presence flag precedes the value of the nullable Boolean
        if (isAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAvailable) 1 else 0)
        }
        parcel.writeString(charactersToMakeBold)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<InstitutionResponse> {
        /**
         * Reads the presence int first: 0 yields null, and any other value means a second int
         * holds the Boolean. So null, false and true round-trip as (0), (1,0) and (1,1).
         */
        override fun createFromParcel(parcel: Parcel) = InstitutionResponse(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<InstitutionResponse>(size)
    }
}
