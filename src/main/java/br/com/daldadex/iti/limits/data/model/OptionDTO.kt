/*
 * Parcelable model of one limit option. Gson fills it from the serialized names, and writeToParcel
 * and CREATOR write it to a Parcel and read it back by hand. Both must handle the same fields in
 * the same order, with pages last, through PagesDTO's own parcel methods.
 */
package br.com.daldadex.iti.limits.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One adjustable limit of the limit cards screen, as the server sends it. */
data class OptionDTO(
    @SerializedName("order") val order: Int,
    @SerializedName("icon") val icon: String,
    @SerializedName("name") val name: String,
    @SerializedName("time_range") val timeRange: String,
    @SerializedName("current_limit") val currentLimit: Double,
    @SerializedName("min_limit") val minLimit: Double,
    @SerializedName("max_limit") val maxLimit: Double,
    @SerializedName("has_pending_update") val hasPendingUpdate: Boolean,
    @SerializedName("type_titularity") val typeTitularity: String,
    @SerializedName("limit_type") val limitType: String,
    @SerializedName("period") val period: String,
    @SerializedName("pages") val pages: PagesDTO
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(order)
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeString(timeRange)
        parcel.writeDouble(currentLimit)
        parcel.writeDouble(minLimit)
        parcel.writeDouble(maxLimit)
        // The boolean travels as an int, 1 or 0; reading it back maps any nonzero value to true.
        parcel.writeInt(if (hasPendingUpdate) 1 else 0)
        parcel.writeString(typeTitularity)
        parcel.writeString(limitType)
        parcel.writeString(period)
        pages.writeToParcel(parcel, flags)
    }

    /**
     * Zero, since the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OptionDTO> {
            // Each !! needs the string that was written to be non-null; a null read back throws a
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): OptionDTO = OptionDTO(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                PagesDTO.CREATOR.createFromParcel(parcel)
            )

            // The array's slots start as null, as Parcelable.Creator.newArray expects.
            override fun newArray(size: Int): Array<OptionDTO?> = arrayOfNulls(size)
        }
    }
}
