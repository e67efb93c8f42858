/*
 * Holds one component of the limits home as the server sends it, together with its inner
 * components. Its Parcel form writes the inner list as a count followed by each entry, and the
 * companion reads the same sequence back in the same order.
 */
package br.com.daldadex.iti.limits.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScreenComponent(
    @SerializedName("button_title") val buttonTitle: String,
    @SerializedName("description") val description: String,
    @SerializedName("info") val info: String,
    @SerializedName("inner_components") val innerComponents: List<InnerScreenComponent>,
    @SerializedName("order") val order: Int,
    @SerializedName("title") val title: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonTitle)
        parcel.writeString(description)
        parcel.writeString(info)
        // The count goes first so `createFromParcel` knows how many inner entries to read. With an
        // empty list only 0 is written, `List(0)` reads nothing, and the order and title that
        // follow are still read in place.
        parcel.writeInt(innerComponents.size)
        innerComponents.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(order)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR makes Kotlin emit a static field called CREATOR on the class,
     * which is the name Parcelable lookups use.
     */
    companion object CREATOR : Parcelable.Creator<ScreenComponent> {
        override fun createFromParcel(parcel: Parcel): ScreenComponent = ScreenComponent(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            List(parcel.readInt()) { InnerScreenComponent.CREATOR.createFromParcel(parcel) },
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ScreenComponent?> = arrayOfNulls(size)
    }
}
