package br.com.daldadex.iti.salepix.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents an error state model.
 *
 * This class is used to define the appearance and behavior of an error page.
 *
 * @property pageTag An identifier for error page.
 * @property title The title of the error screen.
 * @property subtitle The description or subtitle of the error screen.
 * @property imageRes A resource ID for an image representing the error.
 * @property button Details of the action button, including:
 *   - [HandleErrorButton.description]: The text to be displayed on the button.
 *   - [HandleErrorButton.action]: The action tag to be handled for the button.
 * @property iconCloseAction The action triggered when the close icon is clicked.
 */

data class HandleError(
    val pageTag: Int,
    val title: String,
    val subtitle: String,
    val imageRes: Int,
    val button: HandleErrorButton,
    val iconCloseAction: String = DEFAULT_ACTION
) : Parcelable {

    constructor(parcel: Parcel) : this(
        pageTag = parcel.readInt(),
        title = parcel.readString()!!,
        subtitle = parcel.readString()!!,
        imageRes = parcel.readInt(),
        button = HandleErrorButton(parcel),
        iconCloseAction = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageTag)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeInt(imageRes)
        button.writeToParcel(parcel, flags)
        parcel.writeString(iconCloseAction)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HandleError> {
        const val DEFAULT_ACTION = "RETURN_HOME"

        override fun createFromParcel(parcel: Parcel): HandleError {
            return HandleError(parcel)
        }

        override fun newArray(size: Int): Array<HandleError?> {
            return arrayOfNulls(size)
        }
    }

    data class HandleErrorButton(
        val description: String,
        val action: String = DEFAULT_ACTION
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            parcel.writeString(action)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<HandleErrorButton> {
            override fun createFromParcel(parcel: Parcel): HandleErrorButton {
                return HandleErrorButton(parcel)
            }

            override fun newArray(size: Int): Array<HandleErrorButton?> {
                return arrayOfNulls(size)
            }
        }
    }
}
