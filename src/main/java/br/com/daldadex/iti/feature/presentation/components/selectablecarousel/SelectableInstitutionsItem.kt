/*
 * A carousel item for an institution, parcelled by hand. writeToParcel writes the fields in a
 * fixed order and the nested Creator reads them back in that same order, so any field change must
 * be made in both places.
 */
package br.com.daldadex.iti.feature.presentation.components.selectablecarousel

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.feature.domain.model.LogoData
import br.com.daldadex.iti.feature.presentation.components.selectablelivedata.infrastructure.SelectableItem
import kotlinx.parcelize.parcelableCreator

/**
 * Because isActive is a constructor property, toggling it changes equals and hashCode.
 */
data class SelectableInstitutionsItem(
    val id: String = "",
    val title: String = "",
    val selectableType: SelectableInstitutionsType,
    val logo: LogoData = LogoData(),
    val selectPosition: Int? = null,
    val isAvailable: Boolean = true,
    val isCannotCheck: Boolean = false,
    override var isActive: Boolean = false
): SelectableItem, Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        // The enum is stored by its name, and valueOf throws on a name it does not know.
        parcel.writeString(selectableType.name)
        // LogoData is written inline, with no class name, so the reader uses parcelableCreator to
        // restore it.
        logo.writeToParcel(parcel, flags)
        // Presence flag followed by the value, so a null position can be restored
        if (selectPosition != null) {
            parcel.writeInt(1)
            parcel.writeInt(selectPosition)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeInt(if (isCannotCheck) 1 else 0)
        parcel.writeInt(if (isActive) 1 else 0)
    }

    class Creator : Parcelable.Creator<SelectableInstitutionsItem> {
        override fun createFromParcel(parcel: Parcel): SelectableInstitutionsItem {
            return SelectableInstitutionsItem(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                selectableType = SelectableInstitutionsType.valueOf(parcel.readString()!!),
                logo = parcelableCreator<LogoData>().createFromParcel(parcel),
                selectPosition = if (parcel.readInt() == 0) null else parcel.readInt(),
                isAvailable = parcel.readInt() != 0,
                isCannotCheck = parcel.readInt() != 0,
                isActive = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SelectableInstitutionsItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectableInstitutionsItem> = Creator()
    }
}
