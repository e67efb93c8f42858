/*
 * Holds a button's type, title, optional title resource, action and analytics tag, and moves it
 * through an Android Parcel. writeToParcel writes the fields in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so both sides must
 * change together.
 */
package br.com.daldadex.iti.feature.data.remote.model.error

import android.os.Parcel
import android.os.Parcelable

data class OpenBankingHubButtonActionError(
    val buttonType: OpenBankingHubButtonType,
    val buttonTitle: String,
    val buttonTitleRes: Int? = null,
    val buttonAction: OpenBankingHubActionTypeError,
    val buttonAnalytics: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        OpenBankingHubButtonType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        OpenBankingHubActionTypeError.valueOf(parcel.readString()!!),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonType.name)
        parcel.writeString(buttonTitle)
        // A presence flag precedes the optional title resource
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

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpenBankingHubButtonActionError> {
        override fun createFromParcel(parcel: Parcel): OpenBankingHubButtonActionError = OpenBankingHubButtonActionError(parcel)
        override fun newArray(size: Int): Array<OpenBankingHubButtonActionError?> = arrayOfNulls(size)
    }
}
