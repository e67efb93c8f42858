/*
 * Request body with one titularity type; Gson names it type_titularity in JSON, and it can also
 * pass through a Parcel as a single string.
 */
package br.com.daldadex.iti.limits.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CompletionRequestDTO(
    @SerializedName("type_titularity")
    val titularityType: String
) : Parcelable {
    /**
     * Reads back the one string writeToParcel wrote; if it was null, !! throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(titularityType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompletionRequestDTO> {
        override fun createFromParcel(parcel: Parcel): CompletionRequestDTO {
            return CompletionRequestDTO(parcel)
        }

        override fun newArray(size: Int): Array<CompletionRequestDTO?> {
            return arrayOfNulls(size)
        }
    }
}
