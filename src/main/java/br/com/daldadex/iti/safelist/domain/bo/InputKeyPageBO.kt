/*
 * Holds a key-entry page's title, text, button icon and FAQ deeplink, and lets it pass between
 * Android components as a Parcelable. writeToParcel writes the three strings and then the nested
 * deeplink, and the private Parcel constructor reads them back in that same order.
 */
package br.com.daldadex.iti.safelist.domain.bo

import android.os.Parcelable

data class InputKeyPageBO(
    val title: String,
    val text: String,
    val buttonIcon: String,
    val deeplinkFaq: DeeplinkBO
) : Parcelable {

    public override fun toString(): String = try {
        "InputKeyPageBO(title=" + title + ", text=" + text + ", buttonIcon=" + buttonIcon + ", deeplinkFaq=" + deeplinkFaq + ")"

    } catch (e: Exception) {
        throw e
    }

    public override fun hashCode(): Int =
        ((title.hashCode() * 31 + text.hashCode()) * 31 + buttonIcon.hashCode()) * 31 + deeplinkFaq.hashCode()

    /**
     * The write order is the parcel format. It must match the read order in the private
     * constructor, or values land in the wrong properties.
     */
    public override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        out.writeString(this.title)
        out.writeString(this.text)
        out.writeString(this.buttonIcon)
        this.deeplinkFaq.writeToParcel(out, flags)
    }

    public override fun describeContents(): Int {
        return 0
    }

    private constructor(parcel: android.os.Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        DeeplinkBO.CREATOR.createFromParcel(parcel)
    )

    companion object {
        // @JvmField exposes CREATOR as a static Java field, which is where Android's Parcelable
        // handling looks it up.
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<InputKeyPageBO> {
            public override fun createFromParcel(parcel: android.os.Parcel): InputKeyPageBO = InputKeyPageBO(parcel)
            public override fun newArray(size: Int): Array<InputKeyPageBO?> = arrayOfNulls(size)
        }
    }
}
