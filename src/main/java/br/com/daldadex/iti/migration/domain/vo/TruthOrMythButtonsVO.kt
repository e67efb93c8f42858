package br.com.daldadex.iti.migration.domain.vo

import android.os.Parcel
import android.os.Parcelable

/** One button of the quiz's result, opening its deep link. */
data class TruthOrMythButtonsVO(
    val icon: String = "",
    val description: String = "",
    val deeplink: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(description)
        parcel.writeString(deeplink)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TruthOrMythButtonsVO> {
            override fun createFromParcel(parcel: Parcel): TruthOrMythButtonsVO = TruthOrMythButtonsVO(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty()
            )

            override fun newArray(size: Int): Array<TruthOrMythButtonsVO?> = arrayOfNulls(size)
        }
    }
}
