package br.com.daldadex.iti.migration.domain.vo

import android.os.Parcel
import android.os.Parcelable

/** The multi-account screen's banner and the action it opens. */
data class MultiAccountCardVO(
    val title: String,
    val description: String,
    val icon: String?,
    val action: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(icon)
        parcel.writeString(action)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MultiAccountCardVO> {
            override fun createFromParcel(parcel: Parcel): MultiAccountCardVO = MultiAccountCardVO(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<MultiAccountCardVO?> = arrayOfNulls(size)
        }
    }
}
