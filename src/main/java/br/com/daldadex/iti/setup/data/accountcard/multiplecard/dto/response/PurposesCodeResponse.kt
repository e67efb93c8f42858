/*
 * Carries a nullable integer id read by Gson and makes it Parcelable, so it can be written to an
 * Android Parcel and read back; the writer and the parcel constructor must keep the same
 * flag-then-value layout.
 */
package br.com.daldadex.iti.setup.data.accountcard.multiplecard.dto.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PurposesCodeResponse(
    @SerializedName("id")
    val id: Int?
) : Parcelable {

    // A presence flag precedes the value; 0 means the id is null
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * An id of 7 is written as two ints [1, 7] and null as one int [0], matching how many ints the
     * constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable handling finds it; it hands each parcel to the parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<PurposesCodeResponse> {
        override fun createFromParcel(parcel: Parcel): PurposesCodeResponse {
            return PurposesCodeResponse(parcel)
        }

        override fun newArray(size: Int): Array<PurposesCodeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
