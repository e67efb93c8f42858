/*
 * Holds a result screen's image, title, information items and buttons, and turns them into an
 * Android Parcel and back. writeToParcel writes the two strings, then each list as a count
 * followed by its items. Creator reads these values back in the same order, so any change to one
 * side must be mirrored in the other.
 */
package br.com.daldadex.iti.migration.domain.vo

import android.os.Parcel
import android.os.Parcelable

data class TruthOrMythResultVO(
    val image: String = "",
    val title: String = "",
    val information: List<TruthOrMythResultInformationVO> = listOf(),
    val buttons: List<TruthOrMythButtonsVO> = listOf()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(title)
        // The count comes before the items so createFromParcel knows how many to read; for
        // example, two items write 2 and then each item's fields.
        dest.writeInt(information.size)
        information.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(buttons.size)
        buttons.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<TruthOrMythResultVO> {
        override fun createFromParcel(source: Parcel): TruthOrMythResultVO {
            // The !! throws if the parcel holds null here, but writeToParcel only writes the
            // non-null properties.
            val image = source.readString()!!
            val title = source.readString()!!
            // Items are written without a class name, so they are read back through their own creators
            val information = source.readInt().let { count ->
                ArrayList<TruthOrMythResultInformationVO>(count).apply {
                    for (i in 0 until count) {
                        add(TruthOrMythResultInformationVO.CREATOR.createFromParcel(source))
                    }
                }
            }
            val buttons = source.readInt().let { count ->
                ArrayList<TruthOrMythButtonsVO>(count).apply {
                    for (i in 0 until count) {
                        add(TruthOrMythButtonsVO.CREATOR.createFromParcel(source))
                    }
                }
            }
            return TruthOrMythResultVO(image, title, information, buttons)
        }

        override fun newArray(size: Int) = arrayOfNulls<TruthOrMythResultVO>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TruthOrMythResultVO> = Creator()
    }
}
