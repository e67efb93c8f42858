/*
 * Holds the title of the limit cards screen's other-options block, read from the server JSON
 * through Gson. It crosses a Parcel as a single string, and CREATOR rebuilds it from that string.
 */
package br.com.daldadex.iti.limits.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The limit cards screen's other-options block, as the server sends it. */
data class OtherOptionsDTO(
    @SerializedName("title") val title: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OtherOptionsDTO> {
            // The `!!` throws if a null string is read. `title` is non-nullable, so
            // `writeToParcel` never writes null.
            override fun createFromParcel(parcel: Parcel): OtherOptionsDTO = OtherOptionsDTO(parcel.readString()!!)

            override fun newArray(size: Int): Array<OtherOptionsDTO?> = arrayOfNulls(size)
        }
    }
}
