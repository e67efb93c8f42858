/*
 * Holds the hub cash-in screen settings (title, subtitle, menu button text and a list of actions)
 * and moves them through an Android Parcel. writeToParcel writes the three strings and then the
 * list as a count followed by each element's own payload. The Parcel constructor reads the same
 * fields back in the same order.
 */
package br.com.daldadex.iti.setup.domain.hubcashin.custom.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

data class ConfigHubCashInModel(
    val title: String = defaultString(),
    val subTitle: String = defaultString(),
    val btnMenu: String = defaultString(),
    val actionList: MutableList<ActionListModel> = ArrayList()
) : Parcelable {

    /**
     * Reads must follow the exact field order of writeToParcel, or later fields get misread; the
     * !! throws if a string comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<ActionListModel>(size).apply {
                for (i in 0 until size) {
                    add(ActionListModel.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(btnMenu)
        parcel.writeInt(actionList.size)
        actionList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfigHubCashInModel> {
        override fun createFromParcel(parcel: Parcel): ConfigHubCashInModel {
            return ConfigHubCashInModel(parcel)
        }

        override fun newArray(size: Int): Array<ConfigHubCashInModel?> = Array(size) { null }
    }
}
