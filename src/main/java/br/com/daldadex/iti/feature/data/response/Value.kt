/*
 * Parcelable holder of one string, read by Gson from the JSON key "value".
 */
package br.com.daldadex.iti.feature.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Value(
    @SerializedName("value") val text: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes only text, and CREATOR reads it back. Any field added here must be written and read
     * in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Value> = object : Parcelable.Creator<Value> {
            override fun createFromParcel(source: Parcel): Value = Value(source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Value>(size)
        }
    }
}
