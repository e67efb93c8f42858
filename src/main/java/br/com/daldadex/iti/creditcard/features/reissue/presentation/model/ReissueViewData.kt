/*
 * Holds one reissue reason option, with its description, blocking flag, selection state and
 * optional password, and passes it between Android components as a Parcelable. writeToParcel and
 * createFromParcel must use the same field order.
 */
package br.com.daldadex.iti.creditcard.features.reissue.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.daldadex.iti.core.extensions.defaultString

data class ReissueViewData(
    val reason: String = defaultString(),
    val description: String = defaultString(),
    val mustBlock: Boolean = false,
    private val selected: Boolean = false,
    var password: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReissueViewData> = object : Parcelable.Creator<ReissueViewData> {
            override fun createFromParcel(parcel: Parcel): ReissueViewData {
                // Fields are read back in exactly the order writeToParcel wrote them. The
                // assertions expect strings here because reason and description are non-null
                // properties.
                val reason = parcel.readString()!!
                val description = parcel.readString()!!
                // Booleans are stored as ints, 1 for true and 0 for false, so any nonzero value
                // reads back as true.
                val mustBlock = parcel.readInt() != 0
                val selected = parcel.readInt() != 0
                val password = parcel.readString()
                return ReissueViewData(reason, description, mustBlock, selected, password)
            }

            override fun newArray(size: Int): Array<ReissueViewData?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reason)
        parcel.writeString(description)
        parcel.writeInt(if (mustBlock) 1 else 0)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(password)
    }

    override fun describeContents(): Int = 0
}
