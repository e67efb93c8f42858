/*
 * Carries an error screen button's description, action, action tag and icon through Android
 * Parcels. Every field defaults to defaultValue() except action, which defaults to RETURN_HOME.
 * writeToParcel and Creator must agree on field order, and CREATOR is how Android rebuilds
 * instances.
 */
package br.com.daldadex.iti.setup.domain.common.error.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultValue

data class HandleErrorButton(val description: String = defaultValue(),
                             val action: String = "RETURN_HOME",
                             val actionTag: String = defaultValue(),
                             val icon: String = defaultValue()) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(action)
        parcel.writeString(actionTag)
        parcel.writeString(icon)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<HandleErrorButton> {
        override fun createFromParcel(parcel: Parcel): HandleErrorButton {
            // Reads the strings back in the order writeToParcel wrote them; each !! throws if the
            // parcel holds a null string.
            return HandleErrorButton(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HandleErrorButton?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HandleErrorButton> = Creator()
    }
}
