/*
 * Holds the limits home screen content that Gson maps from snake_case JSON keys, including a list
 * of ScreenComponent options, and stores it in a Parcel field by field. Writing and reading follow
 * one fixed sequence: three strings, an option count, each option in turn, and then the title.
 */
package br.com.daldadex.iti.limits.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LimitsHomeScreenDTO(
    @SerializedName("deeplink_faq")
    val deeplinkFaq: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("info")
    val info: String,
    @SerializedName("options")
    val options: List<ScreenComponent>,
    @SerializedName("title")
    val title: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deeplinkFaq)
        parcel.writeString(description)
        parcel.writeString(info)
        // The count prefix tells the reader how many option records follow. For example, two
        // options become the int 2 followed by two component blocks.
        parcel.writeInt(options.size)
        options.forEach { option ->
            option.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LimitsHomeScreenDTO> {
        override fun createFromParcel(parcel: Parcel): LimitsHomeScreenDTO {
            val deeplinkFaq = parcel.readString()!!
            val description = parcel.readString()!!
            val info = parcel.readString()!!
            // A count of zero skips the loop and yields an empty list.
            val size = parcel.readInt()
            val options = ArrayList<ScreenComponent>(size)
            for (i in 0 until size) {
                options.add(ScreenComponent.CREATOR.createFromParcel(parcel))
            }
            return LimitsHomeScreenDTO(
                deeplinkFaq,
                description,
                info,
                options,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LimitsHomeScreenDTO?> {
            return arrayOfNulls(size)
        }
    }
}
