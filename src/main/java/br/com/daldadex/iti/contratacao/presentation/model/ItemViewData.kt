package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcel
import android.os.Parcelable

/** One line of a step or label list: its title and, when given, the text under it. */
data class ItemViewData(
    val title: String,
    val info: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(info)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemViewData> = object : Parcelable.Creator<ItemViewData> {
            override fun createFromParcel(parcel: Parcel) = ItemViewData(parcel.readString()!!, parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<ItemViewData>(size)
        }
    }
}
