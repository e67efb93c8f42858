/*
 * Carries a safe-list page's texts, button data, FAQ deeplink and contact list, and serializes
 * them through Parcel. writeToParcel writes five strings, then the deeplink, then the list as a
 * count followed by each contact. The private constructor reads them in the same sequence, and
 * CREATOR hands that constructor to the framework.
 */
package br.com.daldadex.iti.safelist.domain.bo

import android.os.Parcelable

data class SafeListPageBO(
    val title: String,
    val text: String,
    val emptyMessage: String,
    val buttonLabel: String,
    val buttonIcon: String,
    val deeplinkFaq: DeeplinkBO,
    val safeList: List<ContactBO>
) : Parcelable {

    public override fun toString(): String = try {
        "SafeListPageBO(title=" + title + ", text=" + text + ", emptyMessage=" + emptyMessage + ", buttonLabel=" + buttonLabel + ", buttonIcon=" + buttonIcon + ", deeplinkFaq=" + deeplinkFaq + ", safeList=" + safeList + ")"

    } catch (e: Exception) {
        throw e
    }

    /**
     * Folds each property into the hash with multiplier 31, in declaration order, so pages with
     * equal properties, including equal contact lists, get equal hashes.
     */
    public override fun hashCode(): Int =
        (((((title.hashCode() * 31 + text.hashCode()) * 31 + emptyMessage.hashCode()) * 31 + buttonLabel.hashCode()) * 31
            + buttonIcon.hashCode()) * 31 + deeplinkFaq.hashCode()) * 31 + safeList.hashCode()

    public override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        out.writeString(this.title)
        out.writeString(this.text)
        out.writeString(this.emptyMessage)
        out.writeString(this.buttonLabel)
        out.writeString(this.buttonIcon)
        this.deeplinkFaq.writeToParcel(out, flags)
        // The count goes first so the reader knows how many contacts follow. For two contacts the
        // parcel holds 2, then the first contact, then the second.
        out.writeInt(this.safeList.size)
        val iterator = this.safeList.iterator()
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(out, flags)
        }
    }

    public override fun describeContents(): Int = 0

    private constructor(parcel: android.os.Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        DeeplinkBO.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { size ->
            ArrayList<ContactBO>(size).apply {
                var i = 0
                while (i != size) {
                    this.add(ContactBO.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
        }
    )

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<SafeListPageBO> {
            public override fun createFromParcel(parcel: android.os.Parcel): SafeListPageBO = SafeListPageBO(parcel)
            public override fun newArray(size: Int): Array<SafeListPageBO?> = arrayOfNulls(size)
        }
    }
}
