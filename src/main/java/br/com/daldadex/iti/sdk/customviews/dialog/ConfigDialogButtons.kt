/*
 * Carries optional button labels and a nullable retract flag, and is Parcelable so it can travel
 * in a Bundle. The parcel constructor must read fields in the exact order writeToParcel writes
 * them.
 */
package br.com.daldadex.iti.sdk.customviews.dialog

import android.os.Parcel
import android.os.Parcelable

data class ConfigDialogButtons(
    val primaryButtonText: String? = null,
    val secondaryButtonText: String? = null,
    val hasRetractButton: Boolean? = true
) : Parcelable {
    protected constructor(parcel: Parcel) : this(
        primaryButtonText = parcel.readString() ,
        secondaryButtonText = parcel.readString(),
        hasRetractButton = if (parcel.readInt() == 0)  null else parcel.readInt() != 0
    )

   override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(primaryButtonText)
        writeString(secondaryButtonText)
        // The nullable Boolean takes one or two ints. Null writes 0. Otherwise the inner
        // writeInt(1) runs first as a presence marker, then the value follows, so true becomes 1,1
        // and false becomes 1,0.
        writeInt(if(hasRetractButton == null) 0 else {
            writeInt(1)
            if (hasRetractButton) 1 else 0
        })
    }

    override fun describeContents(): Int = 0


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ConfigDialogButtons> = object : Parcelable.Creator<ConfigDialogButtons> {
            override fun createFromParcel(parcel: Parcel): ConfigDialogButtons {
                return ConfigDialogButtons(parcel)
            }

            override fun newArray(size: Int): Array<ConfigDialogButtons?> {
                return arrayOfNulls(size)
            }
        }
    }
}
