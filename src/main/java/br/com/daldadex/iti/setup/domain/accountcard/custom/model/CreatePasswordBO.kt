/*
 * Bundles three display texts for passing between Android components as a Parcelable, written and
 * read back in the order title, subtitle1, subtitle2.
 */
package br.com.daldadex.iti.setup.domain.accountcard.custom.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

data class CreatePasswordBO(
    val title: String = defaultString(),
    val subtitle1: String = defaultString(),
    val subtitle2: String = defaultString()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(title)
            writeString(subtitle1)
            writeString(subtitle2)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreatePasswordBO> {
            override fun createFromParcel(parcel: Parcel): CreatePasswordBO = with(parcel) {
                // Reads are positional and must follow the write order; a null string read here
                // fails the cast to String, so each field must have been written non-null.
                return CreatePasswordBO(readString() as String, readString() as String, readString() as String)
            }

            override fun newArray(size: Int): Array<CreatePasswordBO?> = arrayOfNulls(size)
        }
    }
}
