/*
 * Holds the texts and illustration for one page and makes them Parcelable by hand. writeToParcel
 * writes four strings and then lets the illustration write itself, and the nested Creator reads
 * them back in that same order, so both sides must change together.
 */
package br.com.daldadex.iti.safelist.domain.bo.validation

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.safelist.domain.bo.IlustraBO

data class NoKeyPageBO(
        val title: String,
        val subtitle: String,
        val cpfCnpjButtonLabel: String,
        val tryAgainButtonLabel: String,
        val ilustra: IlustraBO
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(cpfCnpjButtonLabel)
        out.writeString(tryAgainButtonLabel)
        ilustra.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<NoKeyPageBO> {
        /**
         * The !! makes a null string in the parcel throw instead of building a page with null
         * text.
         */
        override fun createFromParcel(parcel: Parcel): NoKeyPageBO = NoKeyPageBO(
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                cpfCnpjButtonLabel = parcel.readString()!!,
                tryAgainButtonLabel = parcel.readString()!!,
                ilustra = IlustraBO.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<NoKeyPageBO?> = arrayOfNulls(size = size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoKeyPageBO> = Creator()
    }
}
