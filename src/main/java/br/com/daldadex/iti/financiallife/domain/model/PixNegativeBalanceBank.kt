/*
 * Carries a bank account's identifying strings (type, agency, account number, digit, bank code,
 * holder name and bank name) as an Android Parcelable value. The Parcel constructor reads the
 * seven strings back in the same order that writeToParcel writes them, and CREATOR goes through
 * that constructor, so the two lists must change together. equals, hashCode and toString all cover
 * the same seven fields, which gives the class value semantics.
 */
package br.com.daldadex.iti.financiallife.domain.model

import android.os.Parcel
import android.os.Parcelable

class PixNegativeBalanceBank(
    val type: String,
    val agency: String,
    val accountNumber: String,
    val accountDigit: String,
    val bankNumber: String,
    val name: String,
    val bankName: String
) : Parcelable {
    /**
     * Each read uses !!, so it throws if the parcel holds a null string at that position. The
     * non-null property types keep the writing side from ever putting a null there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Only the raw strings are written, with no length or tag, so the order here is the whole
     * format. PixNegativeBalancePaymentDTO also embeds these seven strings inline in its own
     * parcel, so it depends on this order too.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(agency)
        parcel.writeString(accountNumber)
        parcel.writeString(accountDigit)
        parcel.writeString(bankNumber)
        parcel.writeString(name)
        parcel.writeString(bankName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PixNegativeBalanceBank> {
        override fun createFromParcel(parcel: Parcel): PixNegativeBalanceBank {
            return PixNegativeBalanceBank(parcel)
        }

        override fun newArray(size: Int): Array<PixNegativeBalanceBank?> {
            return arrayOfNulls(size)
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is PixNegativeBalanceBank) return false
            
        var this_ = this
        val that = other

        if (this_.type != that.type) return false
        if (this_.agency != that.agency) return false
        if (this_.accountNumber != that.accountNumber) return false
        if (this_.accountDigit != that.accountDigit) return false
        if (this_.bankNumber != that.bankNumber) return false
        if (this_.name != that.name) return false
        if (this_.bankName != that.bankName) return false

        return true
    }

    /**
     * Folds the same fields that equals compares, multiplying by 31 at each step, so equal objects
     * get equal hashes; Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = this.type.hashCode()
        result = 31 * result + this.agency.hashCode()
        result = 31 * result + this.accountNumber.hashCode()
        result = 31 * result + this.accountDigit.hashCode()
        result = 31 * result + this.bankNumber.hashCode()
        result = 31 * result + this.name.hashCode()
        result = 31 * result + this.bankName.hashCode()
        return result
    }

    override fun toString(): String {
        return "PixNegativeBalanceBank(" +
                "type=" + this.type + ", " + 
                "agency=" + this.agency + ", " + 
                "accountNumber=" + this.accountNumber + ", " + 
                "accountDigit=" + this.accountDigit + ", " + 
                "bankNumber=" + this.bankNumber + ", " + 
                "name=" + this.name + ", " + 
                "bankName=" + this.bankName + ")"
    }

}
