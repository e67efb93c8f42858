/*
 * Holds the content of an error display as one value: two tags, a title, a subtitle, a drawable
 * id, an optional button and a close icon. Structural equals and hashCode make instances compare
 * by content. To pass it through Android's Parcelable mechanism, writeToParcel flattens the fields
 * in a fixed order, and Creator rebuilds an instance by reading that same order back. The
 * framework finds Creator through the static CREATOR field.
 */
package br.com.daldadex.iti.setup.domain.common.error.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.setup.R

class HandleError(
    val pageTag: String = emptyString(),
    val subSectionTag: String = emptyString(),
    val title: String = emptyString(),
    val subtitle: String = emptyString(),
    val imageRes: Int = R.drawable.hero_errorsending_onlight,
    val button: HandleErrorButton? = null,
    val iconClose: HandleErrorIconClose = HandleErrorIconClose()
) : Parcelable {

    /**
     * Equal only when all seven fields match; the button and iconClose checks depend on those
     * classes' own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HandleError) return false

        if (pageTag != other.pageTag) return false
        if (subSectionTag != other.subSectionTag) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (imageRes != other.imageRes) return false
        if (button != other.button) return false
        if (iconClose != other.iconClose) return false

        return true
    }

    /**
     * Mixes the same fields as equals with the multiplier 31, so equal objects always hash alike;
     * a null button adds 0.
     */
    override fun hashCode(): Int {
        var result = pageTag.hashCode()
        result = 31 * result + subSectionTag.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + imageRes
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + iconClose.hashCode()
        return result
    }

    override fun toString(): String {
        return "HandleError(" +
                "pageTag=$pageTag, " +
                "subSectionTag=$subSectionTag, " +
                "title=$title, " +
                "subtitle=$subtitle, " +
                "imageRes=$imageRes, " +
                "button=$button, " +
                "iconClose=$iconClose)"
    }

    override fun describeContents(): Int = 0

    /**
     * The write order here is the format; createFromParcel must read in exactly this order, or
     * every later value shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageTag)
        parcel.writeString(subSectionTag)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeInt(imageRes)
        // Writes a 1 or 0 flag first so the reader knows whether button data follows.
        button?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        iconClose.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<HandleError> {
        override fun createFromParcel(parcel: Parcel): HandleError {
            // The `!!` calls expect each string to have been written non-null, which the
            // non-nullable fields ensure.
            return HandleError(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                // a leading 0 marks an absent button
                if (parcel.readInt() == 0) {
                    null
                } else HandleErrorButton.CREATOR.createFromParcel(parcel),
                HandleErrorIconClose.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HandleError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HandleError> = Creator()
    }
}
