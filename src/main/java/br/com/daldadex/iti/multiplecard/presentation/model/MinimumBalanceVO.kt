/*
 * Holds the texts, image id, button label and balance value for a minimum-balance message as an
 * Android Parcelable. writeToParcel writes five strings and then an int flag, and CREATOR reads
 * them back in exactly that order, so any added or reordered field must change both together.
 */
package br.com.daldadex.iti.multiplecard.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class MinimumBalanceVO(
    val title: String = "",
    val message: String = "",
    private val imageId: String = "",
    val buttonLabel: String = "",
    private val minBalanceValue: String = "",
    val hasMinBalance: Boolean = true,
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MinimumBalanceVO> = object: Parcelable.Creator<MinimumBalanceVO> {
            // Each readString result is asserted non-null, which holds because every written field
            // is a non-null String.
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                MinimumBalanceVO(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt() != 0,
                )
            }
            override fun newArray(size: Int): Array<MinimumBalanceVO?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(imageId)
        dest.writeString(buttonLabel)
        dest.writeString(minBalanceValue)
        // The flag is written as 1 or 0, and any nonzero int is read back as true.
        dest.writeInt(if (hasMinBalance) 1 else 0)
    }
}
