/*
 * Holds a dialog's texts, buttons and cancelable flag and makes them Parcelable so they can travel
 * in a Bundle or Intent. writeToParcel writes the texts, then the buttons, then the flag as an
 * int, and Creator.readConfiguration reads them back in that order through each nested type's
 * CREATOR. Changing one order without the other misreads the parcel. equals, hashCode and toString
 * cover all three properties.
 */
package br.com.daldadex.iti.sdk.customviews.dialog

import android.os.Parcel
import android.os.Parcelable

internal class DialogConfiguration(
        val configDialogTexts: ConfigDialogTexts,
        val configDialogButtons: ConfigDialogButtons,
        val cancelable: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogConfiguration) return false
        if (this.configDialogTexts != other.configDialogTexts) return false
        if (this.configDialogButtons != other.configDialogButtons) return false
        return this.cancelable == other.cancelable
    }

    /**
     * Example: a texts hash of 2, a buttons hash of 3 and cancelable true give (31*2+3)*31+1 =
     * 2016.
     */
    override fun hashCode(): Int =
            ((31 * configDialogTexts.hashCode() + configDialogButtons.hashCode()) * 31) + (if (cancelable) 1 else 0)

    override fun toString(): String =
            "DialogConfiguration(configDialogTexts=$configDialogTexts, configDialogButtons=$configDialogButtons, cancelable=$cancelable)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        configDialogTexts.writeToParcel(out, flags)
        configDialogButtons.writeToParcel(out, flags)
        // Written as 1 or 0; the reader treats any non-zero int as true.
        out.writeInt(if (cancelable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogConfiguration> = Creator()
    }

    class Creator : Parcelable.Creator<DialogConfiguration> {
        override fun createFromParcel(source: Parcel): DialogConfiguration =
                readConfiguration(source)

        override fun newArray(size: Int): Array<DialogConfiguration?> =
                newConfigurationArray(size)

        fun readConfiguration(parcel: Parcel): DialogConfiguration =
                DialogConfiguration(
                        ConfigDialogTexts.CREATOR.createFromParcel(parcel),
                        ConfigDialogButtons.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0
                )

        /**
         * Returns size null slots for the framework to fill; a size of zero gives an empty array.
         */
        fun newConfigurationArray(size: Int): Array<DialogConfiguration?> =
                arrayOfNulls(size)
    }
}
