package br.com.daldadex.iti.feature.data.remote.model.error

import android.os.Parcel
import android.os.Parcelable

/** A button of an error screen: its place, title (text or resource), action and analytics label. */
data class ButtonActionError(
    val buttonType: ButtonType,
    val buttonTitle: String,
    val buttonTitleRes: Int? = null,
    val buttonAction: ActionTypeError,
    val buttonAnalytics: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        ButtonType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        ActionTypeError.valueOf(parcel.readString()!!),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonType.name)
        parcel.writeString(buttonTitle)
        val titleRes = buttonTitleRes
        if (titleRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(titleRes)
        }
        parcel.writeString(buttonAction.name)
        parcel.writeString(buttonAnalytics)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ButtonActionError> {
        override fun createFromParcel(parcel: Parcel): ButtonActionError = ButtonActionError(parcel)
        override fun newArray(size: Int): Array<ButtonActionError?> = arrayOfNulls(size)
    }
}
