/*
 * Describes the title, button label, button style and icon for the sticker selection step, with
 * defaults taken from R resources. It round-trips these values through a Parcel.
 */
package br.com.daldadex.iti.mygoals.domain.vo

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.R

data class SelectionStickerVO(
    val title: Int = R.string.mygoals_sticker_title,
    val buttonLabel: Int = R.string.mygoals_name_btn_continue,
    val buttonStyle: Int = R.style.Ids_MainButton_Icon_Fill_Default_Primary,
    val buttonIcon: String = ""
): Parcelable {
    /**
     * The three resource ids are written as ints and buttonIcon is written last. createFromParcel
     * reads them in that order and asserts the string with !!, which matches the non-null property
     * type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(buttonLabel)
        parcel.writeInt(buttonStyle)
        parcel.writeString(buttonIcon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectionStickerVO> {
        override fun createFromParcel(parcel: Parcel): SelectionStickerVO {
            return SelectionStickerVO(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SelectionStickerVO?> {
            return arrayOfNulls(size)
        }
    }
}
