/*
 * Makes a button description parcelable so it can pass through Android Bundles and Intents;
 * writeToParcel and the nested Creator must handle the fields in one fixed order.
 */
package com.daldadex.iti.features.creditcard.presentation.model.dynamicviews

import android.os.Parcel
import android.os.Parcelable
import com.daldadex.iti.core.extensions.defaultString
import com.daldadex.iti.features.creditcard.data.model.ButtonType

data class ButtonViewData(
    val type: ButtonType,
    val text: String = defaultString(),
    val tag: String = defaultString(),
    val action: String = defaultString(),
    val screenName: String = defaultString(),
    val style: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stores the enum by name, so valueOf rebuilds it on read and throws if the name matches
        // no constant.
        parcel.writeString(type.name)
        parcel.writeString(text)
        parcel.writeString(tag)
        parcel.writeString(action)
        parcel.writeString(screenName)
        parcel.writeInt(style)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ButtonViewData> {
        override fun createFromParcel(parcel: Parcel): ButtonViewData {
            // Reads in exactly the order writeToParcel wrote; any reordering shifts values into
            // the wrong fields.
            return ButtonViewData(
                ButtonType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ButtonViewData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android's Parcel looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonViewData> = Creator()
    }
}
