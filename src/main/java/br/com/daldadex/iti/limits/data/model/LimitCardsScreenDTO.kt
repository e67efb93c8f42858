/*
 * Holds a screen's title, description, option list and other-options block, read from the JSON
 * keys named in the annotations by Gson and carried between Android components in a Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, with the
 * option list preceded by its size, so that CREATOR can rebuild an equal object.
 */
package br.com.daldadex.iti.limits.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LimitCardsScreenDTO(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("options")
    val options: List<OptionDTO>,
    @SerializedName("other_options")
    val otherOptions: OtherOptionsDTO
) : Parcelable {

    /**
     * Reads the fields back in the order writeToParcel wrote them. If a null string is read, the
     * !! throws a NullPointerException, so a Parcel not written by this class fails here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { count ->
            ArrayList<OptionDTO>(count).apply {
                repeat(count) {
                    add(OptionDTO.CREATOR.createFromParcel(parcel))
                }
            }
        },
        OtherOptionsDTO.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(options.size)
        options.forEach { it.writeToParcel(parcel, flags) }
        otherOptions.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LimitCardsScreenDTO) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (options != other.options) return false
        if (otherOptions != other.otherOptions) return false

        return true
    }

    /**
     * Combines the field hashes with the multiplier 31, over the same fields equals compares, so
     * equal objects get equal hashes. Integer overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + options.hashCode()
        result = 31 * result + otherOptions.hashCode()
        return result
    }

    override fun toString(): String =
        "LimitCardsScreenDTO(title=$title, description=$description, options=$options, otherOptions=$otherOptions)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LimitCardsScreenDTO> {
            override fun createFromParcel(parcel: Parcel): LimitCardsScreenDTO =
                LimitCardsScreenDTO(parcel)

            // Returns an array of nulls of the requested size for the Parcel framework to fill.
            override fun newArray(size: Int): Array<LimitCardsScreenDTO?> = arrayOfNulls(size)
        }
    }

}
