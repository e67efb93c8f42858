/*
 * An immutable value holding a header title, a list of info items and up to two optional buttons,
 * which can be passed through an Android Parcel. writeToParcel writes the title, then the item
 * count and each item, then a 0/1 presence flag before each button. The private Parcel constructor
 * reads the fields back in exactly that order, so any change to one side must be mirrored in the
 * other. equals and hashCode both cover all four fields.
 */
package com.daldadex.ids.components.data.vo

import android.os.Parcel
import android.os.Parcelable

class IdsTemplateInfoData(
    val headerTitle: String,
    val infoItemList: List<IdsTemplateInfoListItem>,
    val primaryButton: IdsTemplateInfoDataButton? = null,
    val secondaryButton: IdsTemplateInfoDataButton? = null
): Parcelable {

	/**
	 * The framework looks up this companion by the name CREATOR to rebuild instances;
	 * createFromParcel hands the parcel to the private constructor.
	 */
	companion object CREATOR : Parcelable.Creator<IdsTemplateInfoData> {
        override fun createFromParcel(parcel: Parcel): IdsTemplateInfoData {
            return IdsTemplateInfoData(parcel)
        }

        override fun newArray(size: Int): Array<IdsTemplateInfoData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other type returns false here; past this line `other` is smart-cast, so its fields
        // can be compared directly.
        other as? IdsTemplateInfoData ?: return false
        if (headerTitle != other.headerTitle) return false
        if (infoItemList != other.infoItemList) return false
        if (primaryButton != other.primaryButton) return false
        if (secondaryButton != other.secondaryButton) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with the usual multiply-by-31 step, and a null button adds 0.
        // This keeps equal instances on equal hashes.
        var result = headerTitle.hashCode()
        result = 31 * result + infoItemList.hashCode()
        result = 31 * result + (primaryButton?.hashCode() ?: 0)
        result = 31 * result + (secondaryButton?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "IdsTemplateInfoData(" +
                "headerTitle=$headerTitle, " +
                "infoItemList=$infoItemList, " +
                "primaryButton=$primaryButton, " +
                "secondaryButton=$secondaryButton" +
                ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerTitle)
        // The count goes first so the reader knows how many items follow; an empty list writes
        // just 0.
        parcel.writeInt(infoItemList.size)
        for (i in infoItemList) {
            i.writeToParcel(parcel, flags)
        }
        // For example, a null primary button and a present secondary button write 0, then 1
        // followed by the secondary button's own fields.
        if (primaryButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            primaryButton.writeToParcel(parcel, flags)
        }
        if (secondaryButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            secondaryButton.writeToParcel(parcel, flags)
        }
    }

    /**
     * `readString()!!` throws if a null string sits at the title position. The list is presized to
     * the count read just before the items.
     */
    private constructor(parcel: Parcel) : this(
        headerTitle = parcel.readString()!!,
        infoItemList = parcel.readInt().let { size ->
            ArrayList<IdsTemplateInfoListItem>(size).apply {
                repeat(size) {
                    add(IdsTemplateInfoListItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        primaryButton = if (parcel.readInt() == 0) null else IdsTemplateInfoDataButton.CREATOR.createFromParcel(parcel),
        secondaryButton = if (parcel.readInt() == 0) null else IdsTemplateInfoDataButton.CREATOR.createFromParcel(parcel)
    )
}
