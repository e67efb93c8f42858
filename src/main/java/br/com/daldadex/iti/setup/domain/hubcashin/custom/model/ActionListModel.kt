/*
 * Holds one hub cash-in action entry and hand-writes its Android Parcel form. writeToParcel writes
 * the fields in a fixed order, with the screen content inline, and CREATOR reads them back in that
 * same order, so both sides must change together.
 */
package br.com.daldadex.iti.setup.domain.hubcashin.custom.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.setup.domain.hubcashin.enum_.HubCashInTypeEnum

data class ActionListModel(
    val type: HubCashInTypeEnum = HubCashInTypeEnum.INVALID,
    val title: String = emptyString(),
    val subTitle: String = emptyString(),
    val icon: String = emptyString(),
    val screenContent: ScreenContentModel,
    val iconRight: String = emptyString(),
    val textRight: String = emptyString(),
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionListModel> {
            override fun createFromParcel(parcel: Parcel): ActionListModel {
                return ActionListModel(
                    type = HubCashInTypeEnum.valueOf(parcel.readString()!!),
                    title = parcel.readString()!!,
                    subTitle = parcel.readString()!!,
                    icon = parcel.readString()!!,
                    screenContent = ScreenContentModel.CREATOR.createFromParcel(parcel),
                    iconRight = parcel.readString()!!,
                    textRight = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ActionListModel?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(icon)
        screenContent.writeToParcel(parcel, flags)
        parcel.writeString(iconRight)
        parcel.writeString(textRight)
    }

    override fun describeContents(): Int {
        return 0
    }
}
