/*
 * Makes the success screen's middle container Parcelable by hand: writeToParcel writes the twelve
 * properties in constructor order and CREATOR reads them back positionally, so the two sequences
 * must stay in step.
 */
package br.com.daldadex.iti.setup.domain.common.successmodel

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

/**
 * The middle of the success screen: an illustration when iconRes is set, else a card with two
 * title/subtitle sections, a value and a button that copies it.
 */
data class ContainerSuccess(
    val iconRes: Int? = null,
    val primaryVisible: Boolean = false,
    val primaryTitle: String = defaultString(),
    val primarySubtitle: String = defaultString(),
    val showPrimaryDivider: Boolean = true,
    val secondaryVisible: Boolean = false,
    val secondaryTitle: String = defaultString(),
    val secondarySubtitle: String = defaultString(),
    val showSecondaryDivider: Boolean = true,
    val valueText: String = defaultString(),
    val buttonText: String = defaultString(),
    val copyValue: String = defaultString()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps a null iconRes as null, unlike writeInt, and readValue returns it as
        // Int? again.
        parcel.writeValue(iconRes)
        // Booleans travel as ints, 1 for true and 0 for false; reading treats any nonzero int as
        // true.
        parcel.writeInt(if (primaryVisible) 1 else 0)
        parcel.writeString(primaryTitle)
        parcel.writeString(primarySubtitle)
        parcel.writeInt(if (showPrimaryDivider) 1 else 0)
        parcel.writeInt(if (secondaryVisible) 1 else 0)
        parcel.writeString(secondaryTitle)
        parcel.writeString(secondarySubtitle)
        parcel.writeInt(if (showSecondaryDivider) 1 else 0)
        parcel.writeString(valueText)
        parcel.writeString(buttonText)
        parcel.writeString(copyValue)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<ContainerSuccess> {
        override fun createFromParcel(parcel: Parcel): ContainerSuccess = parcel.run {
            ContainerSuccess(
                readValue(Int::class.java.classLoader) as Int?,
                readInt() != 0, readString()!!, readString()!!, readInt() != 0,
                readInt() != 0, readString()!!, readString()!!, readInt() != 0,
                readString()!!, readString()!!, readString()!!
            )
        }

        override fun newArray(size: Int): Array<ContainerSuccess?> = arrayOfNulls(size)
    }
}
