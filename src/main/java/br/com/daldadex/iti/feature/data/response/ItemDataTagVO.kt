/*
 * Holds one tag item built from a JSON field/value pair and writes it to a Parcel as the title
 * string followed by the value's own fields.
 */
package br.com.daldadex.iti.feature.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ItemDataTagVO(
    @SerializedName("field") val title: String,
    @SerializedName("value") val value: Value
) : RequestTagItemResponse(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            value.writeToParcel(dest, flags)
        }
    }

    companion object{

        @JvmField
        val CREATOR: Parcelable.Creator<ItemDataTagVO> = object : Parcelable.Creator<ItemDataTagVO> {
			override fun createFromParcel(source: Parcel): ItemDataTagVO {
				// Reads in the same order that writeToParcel wrote; a null title string throws
				// here.
				return ItemDataTagVO(source.readString()!!, Value.CREATOR.createFromParcel(source))
			}

			override fun newArray(size: Int)= arrayOfNulls<ItemDataTagVO>(size)
        }

    }
}
