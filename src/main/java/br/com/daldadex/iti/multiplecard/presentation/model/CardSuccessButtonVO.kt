/*
 * Holds a button's icon id and label, made Parcelable by hand so it can travel inside a Bundle or
 * Intent.
 */
package br.com.daldadex.iti.multiplecard.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class CardSuccessButtonVO(
    val iconId: String = "",
    val buttonLabel: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconId)
        parcel.writeString(buttonLabel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardSuccessButtonVO> = object : Parcelable.Creator<CardSuccessButtonVO> {
            // Reads the fields in the order writeToParcel wrote them. The !! cannot fail on a
            // parcel this class wrote, because both fields are non-null strings.
            override fun createFromParcel(parcel: Parcel) =
                CardSuccessButtonVO(iconId = parcel.readString()!!, buttonLabel = parcel.readString()!!)

            override fun newArray(size: Int): Array<CardSuccessButtonVO?> = arrayOfNulls(size)
        }
    }
}
