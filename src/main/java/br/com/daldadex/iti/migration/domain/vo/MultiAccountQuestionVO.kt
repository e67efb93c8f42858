package br.com.daldadex.iti.migration.domain.vo

import android.os.Parcel
import android.os.Parcelable

/** One question of the multi-account screen. */
data class MultiAccountQuestionVO(
    val title: String,
    val icon: String?,
    val description: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(icon)
        parcel.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MultiAccountQuestionVO> {
            override fun createFromParcel(parcel: Parcel): MultiAccountQuestionVO = MultiAccountQuestionVO(
                parcel.readString().orEmpty(),
                parcel.readString(),
                parcel.readString().orEmpty()
            )

            override fun newArray(size: Int): Array<MultiAccountQuestionVO?> = arrayOfNulls(size)
        }
    }
}
