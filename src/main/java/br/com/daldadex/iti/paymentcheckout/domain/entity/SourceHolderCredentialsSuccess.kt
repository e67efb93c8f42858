/*
 * Holds the source holder's identity, phone and optional bank account data, all nullable and
 * defaulting to null, and lets it travel in an Android Parcel. writeToParcel writes the fields in
 * declaration order and puts a 0/1 presence flag before each nullable number or nested object. The
 * Parcel constructor, reached through CREATOR, reads them back in the same order, so both sides
 * must change together.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class SourceHolderCredentialsSuccess(
    val bankAccount: BankAccountCredentialsSuccess? = null,
    val documentNumber: String? = null,
    val entityType: String? = null,
    val name: String? = null,
    val phoneAreaCode: Int? = null,
    val phoneCountryCode: Int? = null,
    val phoneNumber: Int? = null,
    val fantasyName: String? = null,
    val accountId: Long? = null
) : Parcelable {
    // Each nullable non-string value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else BankAccountCredentialsSuccess.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bankAccount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields right after the flag, and the reading side
            // passes the same Parcel to BankAccountCredentialsSuccess.CREATOR at that point.
            bankAccount.writeToParcel(parcel, flags)
        }
        // Strings need no flag because writeString and readString carry null themselves.
        parcel.writeString(documentNumber)
        parcel.writeString(entityType)
        parcel.writeString(name)
        if (phoneAreaCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(phoneAreaCode)
        }
        if (phoneCountryCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(phoneCountryCode)
        }
        if (phoneNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(phoneNumber)
        }
        parcel.writeString(fantasyName)
        // The reader tests != 0 here rather than == 0; since the flag is only ever 0 or 1, both
        // agree.
        if (accountId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(accountId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR gives the class the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<SourceHolderCredentialsSuccess> {
        override fun createFromParcel(parcel: Parcel): SourceHolderCredentialsSuccess {
            return SourceHolderCredentialsSuccess(parcel)
        }

        override fun newArray(size: Int): Array<SourceHolderCredentialsSuccess?> {
            return arrayOfNulls(size)
        }
    }
}
