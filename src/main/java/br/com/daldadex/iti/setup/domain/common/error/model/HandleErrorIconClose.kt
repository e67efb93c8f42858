/*
 * Carries an error screen close icon's description, action and action tag through Android Parcels,
 * with action defaulting to RETURN_HOME. writeToParcel and Creator must keep the same field order.
 */
package br.com.daldadex.iti.setup.domain.common.error.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultValue

data class HandleErrorIconClose(val description: String = defaultValue(),
                                val action: String = "RETURN_HOME",
                                val actionTag: String = defaultValue()) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(action)
        parcel.writeString(actionTag)
    }
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HandleErrorIconClose> {
        override fun createFromParcel(parcel: Parcel): HandleErrorIconClose {
            return HandleErrorIconClose(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HandleErrorIconClose?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HandleErrorIconClose> = Creator()
    }
}
