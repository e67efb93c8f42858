/*
 * Wraps a BankAccountBO with a holder's name and document number for parceling. The nested account
 * is written inline first, so reading must start with BankAccountBO's CREATOR before the two
 * strings.
 */
package br.com.daldadex.iti.pix.refund.domain.model

import android.os.Parcel
import android.os.Parcelable

data class HolderBO(
        val bankAccountBO: BankAccountBO,
        val name: String,
        val documentNumber: String) : Parcelable {

    constructor(source: Parcel) : this(
                            BankAccountBO.CREATOR.createFromParcel(source),
                            source.readString()!!,
                            source.readString()!!)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Writes the account's fields straight into this parcel rather than as a separate
            // parcelable, which matches the inline read in the Parcel constructor.
            bankAccountBO.writeToParcel(dest, flags)
            writeString(name)
            writeString(documentNumber)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HolderBO> = object : Parcelable.Creator<HolderBO> {
            override fun createFromParcel(source: Parcel) = HolderBO(source)
            override fun newArray(size: Int) = arrayOfNulls<HolderBO>(size)
        }
    }
}
