/*
 * Wraps the list of reasons Gson reads from the "reasons" key of a password-reissue error body,
 * and makes it Parcelable. writeToParcel hands each element to
 * ReasonsExceptionResponse.writeToParcel. The Parcel constructor rebuilds the same number of
 * elements through ReasonsExceptionResponse.CREATOR, so both sides must stay in step.
 */
package br.com.daldadex.iti.creditcard.features.reissue.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReissuePasswordExceptionErrorResponse(
    @SerializedName("reasons")
    val reasons: List<ReasonsExceptionResponse>
) : Parcelable {

    // The list is parceled as its size followed by each element, without null markers.
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            val list = ArrayList<ReasonsExceptionResponse>(size)
            // For example, a count of 2 consumes two title/description/tag string triples in turn.
            for (i in 0 until size) {
                list.add(ReasonsExceptionResponse.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes only a zero count, which reads back as an empty list.
        parcel.writeInt(reasons.size)
        for (reason in reasons) {
            reason.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReissuePasswordExceptionErrorResponse> {
        override fun newArray(size: Int): Array<ReissuePasswordExceptionErrorResponse?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel) = ReissuePasswordExceptionErrorResponse(parcel)
    }
}
