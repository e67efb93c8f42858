/*
 * Holds a title plus an ordered list of ButtonBO entries and moves it across an Android Parcel by
 * hand. writeToParcel emits the title, then the button count, then each button, and Creator reads
 * them back in exactly that order.
 */
package br.com.daldadex.iti.limits.domain.model

import android.os.Parcel
import android.os.Parcelable

data class OtherOptionsBO(
        val title: String,
        val buttons: List<ButtonBO>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(buttons.size)
        // Buttons are written inline with no type markers, so createFromParcel must read exactly
        // the count written just before them.
        buttons.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OtherOptionsBO> {
        override fun createFromParcel(parcel: Parcel): OtherOptionsBO {
            // The !! means a null title in the parcel makes reading throw.
            val title = parcel.readString()!!
            val size = parcel.readInt()
            val buttons = ArrayList<ButtonBO>(size)
            for (index in 0 until size) {
                buttons.add(ButtonBO.CREATOR.createFromParcel(parcel))
            }
            return OtherOptionsBO(title, buttons)
        }

        override fun newArray(size: Int): Array<OtherOptionsBO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtherOptionsBO> = Creator()
    }
}
