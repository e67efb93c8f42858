/*
 * Carries a terminal's name and description, both private, across an Android Parcel. writeToParcel
 * writes the name and then the description. CREATOR reads them positionally into the constructor,
 * so swapping either side silently swaps the two values.
 */
package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

data class TerminalDetails(
        private val terminalName: String = emptyString(),
        private val terminalDescription: String = emptyString()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(terminalName)
        parcel.writeString(terminalDescription)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TerminalDetails> = object : Parcelable.Creator<TerminalDetails> {
            // Both reads use !!, so a null string in the parcel throws NullPointerException
            // instead of falling back to the empty-string defaults.
            override fun createFromParcel(source: Parcel): TerminalDetails = TerminalDetails(
                    source.readString()!!,
                    source.readString()!!
            )
            override fun newArray(size: Int): Array<TerminalDetails?> = arrayOfNulls(size)
        }
    }
}
