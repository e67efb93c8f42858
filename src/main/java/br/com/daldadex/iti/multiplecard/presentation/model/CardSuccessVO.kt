/*
 * Carries a card success screen's title, subtitle, image id and buttons across an Android Parcel.
 * writeToParcel writes the three strings, then the button count, then each button's fields inline,
 * and createFromParcel reads them back in that same order, so the two methods must change
 * together.
 */
package br.com.daldadex.iti.multiplecard.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class CardSuccessVO(
    val title: String = "",
    val subtitle: String = "",
    val imageId: String = "",
    val buttons: List<CardSuccessButtonVO> = listOf()
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CardSuccessVO> {

        override fun createFromParcel(parcel: Parcel): CardSuccessVO {
            // If the parcel yields null here, the assertion throws instead of building the object.
            val title = parcel.readString()!!
            val subtitle = parcel.readString()!!
            val imageId = parcel.readString()!!
            // The count sizes the list and bounds the loop, so a count of zero gives an empty
            // list.
            val size = parcel.readInt()
            val buttons = ArrayList<CardSuccessButtonVO>(size)
            for (i in 0 until size) {
                buttons.add(CardSuccessButtonVO.CREATOR.createFromParcel(parcel))
            }
            return CardSuccessVO(
                title = title,
                subtitle = subtitle,
                imageId = imageId,
                buttons = buttons
            )
        }

        override fun newArray(size: Int): Array<CardSuccessVO?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(this.title)
        parcel.writeString(this.subtitle)
        parcel.writeString(this.imageId)
        // Size followed by each button written in place, without null markers
        parcel.writeInt(this.buttons.size)
        for (button in this.buttons) {
            // The button is written with no type tag, so reading calls CardSuccessButtonVO.CREATOR
            // directly.
            button.writeToParcel(parcel, flags)
        }
    }
}
