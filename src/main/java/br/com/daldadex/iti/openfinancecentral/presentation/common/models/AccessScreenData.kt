/*
 * Holds a label with an optional id and click action, and makes it Parcelable by hand.
 * writeToParcel writes id, label and action in that order, and CREATOR reads them back in the same
 * order, so both sides must change together.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.common.models

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class AccessScreenData(
    private val id: String? = null,
    val label: String,
    val action: (() -> Unit)? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeSerializable(action as Serializable?)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccessScreenData> {
        override fun createFromParcel(parcel: Parcel): AccessScreenData {
            // label is force-unwrapped on read because the constructor requires it to be non-null.
            return AccessScreenData(
                id = parcel.readString(),
                label = parcel.readString()!!,
                action = parcel.readSerializable() as (() -> Unit)?
            )
        }

        override fun newArray(size: Int): Array<AccessScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
