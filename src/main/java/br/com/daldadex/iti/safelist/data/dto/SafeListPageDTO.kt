/*
 * Holds the texts, button data, FAQ deeplink and contact list of a safe-list page, read from JSON
 * by Gson through the serialized names and passed between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel share one field order, so any change to one must be
 * made to the other. equals, hashCode and toString each cover all seven properties.
 */
package br.com.daldadex.iti.safelist.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SafeListPageDTO(
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String,
    @SerializedName("empty_message") val emptyMessage: String,
    @SerializedName("button_label") val buttonLabel: String,
    @SerializedName("button_icon") val buttonIcon: String,
    @SerializedName("deeplink_faq") val deeplinkFaq: String,
    @SerializedName("safelist") val safeList: List<ContactDTO>
) : Parcelable {

    /**
     * Reports no special content kinds for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SafeListPageDTO) return false

        if (title != other.title) return false
        if (text != other.text) return false
        if (emptyMessage != other.emptyMessage) return false
        if (buttonLabel != other.buttonLabel) return false
        if (buttonIcon != other.buttonIcon) return false
        if (deeplinkFaq != other.deeplinkFaq) return false
        if (safeList != other.safeList) return false

        return true
    }

    /**
     * Folds each property in declaration order with multiplier 31, using the same properties
     * equals compares, so equal pages hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + emptyMessage.hashCode()
        result = 31 * result + buttonLabel.hashCode()
        result = 31 * result + buttonIcon.hashCode()
        result = 31 * result + deeplinkFaq.hashCode()
        result = 31 * result + safeList.hashCode()
        return result
    }

    override fun toString(): String {
        return "SafeListPageDTO(title=$title, text=$text, emptyMessage=$emptyMessage, buttonLabel=$buttonLabel, buttonIcon=$buttonIcon, deeplinkFaq=$deeplinkFaq, safeList=$safeList)"
    }

    /**
     * The write order is the format: six strings, then the contact count, then each contact. The
     * count tells the reader how many contact records follow, and an empty list writes 0 with
     * nothing after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(text)
        out.writeString(emptyMessage)
        out.writeString(buttonLabel)
        out.writeString(buttonIcon)
        out.writeString(deeplinkFaq)
        out.writeInt(safeList.size)
        safeList.forEach { it.writeToParcel(out, flags) }
    }

    class Creator : Parcelable.Creator<SafeListPageDTO> {
        override fun createFromParcel(parcel: Parcel): SafeListPageDTO {
            // Each read follows the order written above; the !! throws if a null string comes
            // back, because the properties are non-null.
            val title = parcel.readString()!!
            val text = parcel.readString()!!
            val emptyMessage = parcel.readString()!!
            val buttonLabel = parcel.readString()!!
            val buttonIcon = parcel.readString()!!
            val deeplinkFaq = parcel.readString()!!

            // For example, a count of 2 reads two ContactDTO records through ContactDTO.CREATOR,
            // while 0 skips the loop and gives an empty list.
            val listSize = parcel.readInt()
            val safeList: MutableList<ContactDTO> = ArrayList(listSize)

            for (i in 0 until listSize) {
                safeList.add(
                    ContactDTO.CREATOR.createFromParcel(parcel)
                )
            }

            return SafeListPageDTO(
                title = title,
                text = text,
                emptyMessage = emptyMessage,
                buttonLabel = buttonLabel,
                buttonIcon = buttonIcon,
                deeplinkFaq = deeplinkFaq,
                safeList = safeList
            )
        }

        override fun newArray(size: Int): Array<SafeListPageDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafeListPageDTO> = Creator()
    }
}
