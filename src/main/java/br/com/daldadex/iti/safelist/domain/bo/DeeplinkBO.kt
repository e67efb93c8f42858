/*
 * Wraps one deep link string so it can be passed as a Parcelable; reading a null string from the
 * parcel throws.
 */
package br.com.daldadex.iti.safelist.domain.bo

import android.os.Parcel
import android.os.Parcelable

data class DeeplinkBO(val deeplink: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deeplink)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeeplinkBO> {
            override fun createFromParcel(source: Parcel) = DeeplinkBO(source.readString()!!)
            override fun newArray(size: Int): Array<DeeplinkBO?> = arrayOfNulls(size)
        }
    }
}
