/*
 * Carries a bank account's identifying fields and lets Android pass it between components as a
 * Parcelable. The Parcel constructor reads back exactly what writeToParcel writes, field by field
 * and in the same order.
 */
package br.com.daldadex.iti.pix.refund.domain.model

import android.os.Parcel
import android.os.Parcelable

data class BankAccountBO(
    val ispb: String = "",
    val type: String? = null,
    val branch: String = "",
    val accountNumber: String = "",
    val checkDigit: String = "") : Parcelable {


    /**
     * Reads five strings in declaration order; only type may come back null, and a null for any
     * other field makes the !! throw.
     */
    constructor(source: Parcel) : this(
                            source.readString()!!,
                            source.readString(),
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(ispb)
            writeString(type)
            writeString(branch)
            writeString(accountNumber)
            writeString(checkDigit)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankAccountBO> = object : Parcelable.Creator<BankAccountBO> {
            override fun createFromParcel(source: Parcel) = BankAccountBO(source)
            override fun newArray(size: Int) = arrayOfNulls<BankAccountBO>(size)
        }
    }
}
