/*
 * Describes one feature by deeplink, description, title and a restriction flag, mapped by Gson and
 * passed as a Parcelable. writeToParcel emits the three strings, then the flag as an int, and
 * CREATOR reads them back in that exact order. Reordering either side would mix up the fields.
 */
package br.com.daldadex.iti.deleteaccount.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeatureBO(
    @SerializedName("deeplink")
    val deeplink: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("restriction")
    var hasRestriction: Boolean,
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureBO> = object :
            Parcelable.Creator<FeatureBO> {
            override fun createFromParcel(parcel: Parcel): FeatureBO {
                // Each read is asserted non-null with !!, so a null string in the parcel throws
                // NullPointerException instead of building a FeatureBO.
                return FeatureBO(
                    deeplink = parcel.readString()!!,
                    description = parcel.readString()!!,
                    title = parcel.readString()!!,
                    hasRestriction = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<FeatureBO?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deeplink)
        parcel.writeString(description)
        parcel.writeString(title)
        // The flag is written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (hasRestriction) 1 else 0)
    }
}
