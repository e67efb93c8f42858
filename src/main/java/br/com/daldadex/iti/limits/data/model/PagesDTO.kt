/*
 * Carries the five texts of a change-limit screen from the server JSON, which Gson maps through
 * the snake_case names. They are written to a Parcel as five strings, and CREATOR reads them back
 * into a new instance.
 */
package br.com.daldadex.iti.limits.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The texts of an option's change-limit screen, as the server sends them. */
data class PagesDTO(
    @SerializedName("button_label") val buttonLabel: String,
    @SerializedName("greater_than_max_feedback") val greaterThanMaxFeedback: String,
    @SerializedName("initial_feedback") val initialFeedback: String,
    @SerializedName("less_than_min_feedback") val lessThanMinFeedback: String,
    @SerializedName("title") val title: String
) : Parcelable {

    /**
     * Parcel entries have no names, so this order must match the argument order in
     * `createFromParcel`. Reordering only one side moves texts into the wrong fields; for example,
     * the title would land in `buttonLabel`.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonLabel)
        parcel.writeString(greaterThanMaxFeedback)
        parcel.writeString(initialFeedback)
        parcel.writeString(lessThanMinFeedback)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PagesDTO> {
            // Each `readString` takes the next string in write order: button label,
            // greater-than-max feedback, initial feedback, less-than-min feedback, then title.
            override fun createFromParcel(parcel: Parcel): PagesDTO = PagesDTO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<PagesDTO?> = arrayOfNulls(size)
        }
    }
}
