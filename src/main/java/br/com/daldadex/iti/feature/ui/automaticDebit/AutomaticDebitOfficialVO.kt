/*
 * A Parcelable value holds the switch's checked and enabled flags and which OnDisableModal to
 * show, with read-only accessors for the private flags. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them: two ints, then the enum name.
 */
package br.com.daldadex.iti.feature.ui.automaticDebit

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.feature.data.model.response.OnDisableModal

data class AutomaticDebitOfficialVO(
  private val checked: Boolean,
  private val enabled: Boolean,
  val onDisableModal: OnDisableModal
) : Parcelable {

    fun isChecked(): Boolean {
        return checked
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        OnDisableModal.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
            writeInt(if(checked) 1 else 0)
            writeInt(if(enabled) 1 else 0)
            writeString(onDisableModal.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static CREATOR field when unparceling, which is why the companion has
     * this name.
     */
    companion object CREATOR : Parcelable.Creator<AutomaticDebitOfficialVO> {
        override fun createFromParcel(parcel: Parcel): AutomaticDebitOfficialVO {
            return AutomaticDebitOfficialVO(parcel)
        }

        override fun newArray(size: Int): Array<AutomaticDebitOfficialVO?> {
            return arrayOfNulls(size)
        }
    }

}
