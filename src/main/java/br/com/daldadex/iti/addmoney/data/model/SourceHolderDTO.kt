/*
 * Holds the name and document a bank slip is issued for, serialized by Gson and passed between
 * screens as a Parcelable. The parcel holds name first, then document, and createFromParcel must
 * read them back in that same order.
 */
package br.com.daldadex.iti.addmoney.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SourceHolderDTO(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("document")
    val document: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(document)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SourceHolderDTO> = object : Parcelable.Creator<SourceHolderDTO> {
            // A null string read here throws on the !! check; writeToParcel writes both non-null
            // fields, so a parcel it wrote yields two strings.
            override fun createFromParcel(parcel: Parcel): SourceHolderDTO =
                SourceHolderDTO(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<SourceHolderDTO?> = arrayOfNulls(size)
        }
    }
}
