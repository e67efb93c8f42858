/*
 * Holds the display data for a calculator item screen and lets Android pass it between components
 * as a Parcelable. writeToParcel writes the nine fields in a fixed order, and
 * Creator.readFromParcel reads them back in that same order, so the two methods must always change
 * together. equals, hashCode and toString are written by hand over the same nine fields.
 */
package br.com.daldadex.iti.salesimulator.presentation.calculator

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.salesimulator.domain.enums.ItemType
import br.com.daldadex.iti.salesimulator.domain.model.ItemCalculatorModel

class ItemCalculatorVO(
    val title: String = "",
    val subtitle: String? = null,
    val textButton: String? = null,
    val iconTextButton: String = "",
    val iconLeft: String? = null,
    val listItem: List<ItemCalculatorModel>? = emptyList(),
    val itemTitlePage: String = "",
    val itemType: ItemType = ItemType.ITEM_PAYMENT_METHOD,
    val isEnableIconArrow: Boolean = true
) : Parcelable {

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<ItemCalculatorVO> = Creator()
    }

    class Creator : Parcelable.Creator<ItemCalculatorVO> {
        override fun createFromParcel(parcel: Parcel): ItemCalculatorVO = readFromParcel(parcel)
        override fun newArray(size: Int): Array<ItemCalculatorVO?> = arrayOfNulls(size)

        private fun readFromParcel(parcel: Parcel): ItemCalculatorVO {
            // These non-null reads assume writeToParcel put a non-null string in this position. A
            // parcel laid out any other way throws NullPointerException here.
            val title = parcel.readString()!!
            val subtitle = parcel.readString()
            val textButton = parcel.readString()
            val iconTextButton = parcel.readString()!!
            val iconLeft = parcel.readString()
            // A leading int marks null: 0 means listItem was null, and any other value means a
            // size and that many items follow. For example, a two-item list arrives as 1, 2, item,
            // item.
            val listItem = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<ItemCalculatorModel>(size).apply {
                    for (i in 0 until size) {
                        // Items carry no per-item marker, so this loop must read exactly size
                        // records, or every field after the list is misread.
                        add(ItemCalculatorModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val itemTitlePage = parcel.readString()!!
            // itemType travels by its enum name, and valueOf throws IllegalArgumentException if
            // the name is not one of ItemType's constants.
            val itemType = ItemType.valueOf(parcel.readString()!!)
            // The flag is stored as 1 or 0, and any nonzero value reads as true.
            val isEnableIconArrow = parcel.readInt() != 0

            return ItemCalculatorVO(
                title = title,
                subtitle = subtitle,
                textButton = textButton,
                iconTextButton = iconTextButton,
                iconLeft = iconLeft,
                listItem = listItem,
                itemTitlePage = itemTitlePage,
                itemType = itemType,
                isEnableIconArrow = isEnableIconArrow
            )
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemCalculatorVO) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (textButton != other.textButton) return false
        if (iconTextButton != other.iconTextButton) return false
        if (iconLeft != other.iconLeft) return false
        // This uses List equality, so element order and each ItemCalculatorModel's own equals
        // count, and a null list is not equal to an empty one.
        if (listItem != other.listItem) return false
        if (itemTitlePage != other.itemTitlePage) return false
        if (itemType != other.itemType) return false
        if (isEnableIconArrow != other.isEnableIconArrow) return false

        return true
    }

    /**
     * Combines the same fields as equals with the multiply-by-31 pattern, and null fields add 0,
     * so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (textButton?.hashCode() ?: 0)
        result = 31 * result + iconTextButton.hashCode()
        result = 31 * result + (iconLeft?.hashCode() ?: 0)
        result = 31 * result + (listItem?.hashCode() ?: 0)
        result = 31 * result + itemTitlePage.hashCode()
        result = 31 * result + itemType.hashCode()
        result = 31 * result + (if (isEnableIconArrow) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ItemCalculatorVO(title=$title, subtitle=$subtitle, textButton=$textButton, " +
            "iconTextButton=$iconTextButton, iconLeft=$iconLeft, listItem=$listItem, " +
            "itemTitlePage=$itemTitlePage, itemType=$itemType, isEnableIconArrow=$isEnableIconArrow)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(textButton)
        dest.writeString(iconTextButton)
        dest.writeString(iconLeft)
        if (listItem != null) {
            dest.writeInt(1)
            dest.writeInt(listItem.size)
            for (item in listItem) {
                item.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(itemTitlePage)
        // The enum is written by name rather than by ordinal, matching the valueOf call in
        // readFromParcel.
        dest.writeString(itemType.name)
        dest.writeInt(if (isEnableIconArrow) 1 else 0)
    }
}
