/*
 * Bundles a flag and four page objects into one Parcelable. writeToParcel stores the flag as an
 * int and then lets each page write itself. createFromParcel reads the same sequence, and each
 * nested creator consumes only its own fields from the shared parcel position.
 */
package br.com.daldadex.iti.safelist.domain.bo.validation

import android.os.Parcel
import android.os.Parcelable

data class ValidationBO(
        val hasKey: Boolean,
        val noKeyPage: NoKeyPageBO,
        val inputContactPage: InputContactPageBO,
        val confirmationPage: ConfirmationPageBO,
        val hasKeyPage: KeyPageBO
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean is written as 1 or 0, and reading treats any nonzero int as true.
        out.writeInt(if (hasKey) 1 else 0)
        noKeyPage.writeToParcel(out, flags)
        inputContactPage.writeToParcel(out, flags)
        confirmationPage.writeToParcel(out, flags)
        hasKeyPage.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<ValidationBO> {
        override fun createFromParcel(parcel: Parcel): ValidationBO {
            return ValidationBO(
                    hasKey = parcel.readInt() != 0,
                    noKeyPage = NoKeyPageBO.CREATOR.createFromParcel(parcel),
                    inputContactPage = InputContactPageBO.CREATOR.createFromParcel(parcel),
                    confirmationPage = ConfirmationPageBO.CREATOR.createFromParcel(parcel),
                    hasKeyPage = KeyPageBO.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ValidationBO?> = arrayOfNulls(size = size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidationBO> = Creator()
    }
}
