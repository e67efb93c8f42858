/*
 * Bundles a payment request into one Parcelable value: an amount, a PixNegativeBalanceBank
 * account, the payer's name and document, several type and mode strings, a negative-balance flag
 * and an end-to-end id. Parceling writes the fields in declaration order, with the bank account
 * nested inline rather than as a separate parcelable. The Parcel constructor reads them back in
 * exactly that order. equals and hashCode both walk all eleven fields, and the nested account uses
 * its own implementations of both.
 */
package br.com.daldadex.iti.financiallife.domain.model

import android.os.Parcel
import android.os.Parcelable

class PixNegativeBalancePaymentDTO(
    val amount: Double,
    val bankAccount: PixNegativeBalanceBank,
    val paymentTransactionType: String,
    val name: String,
    val documentNumber: String,
    val entityType: String,
    val sourceEntityType: String,
    val qrCodeType: String,
    val entryMode: String,
    val isNegativeBalance: Boolean,
    val endToEndId: String
) : Parcelable {
    /**
     * Reads the double first, then hands the same parcel to the bank's creator, which consumes its
     * seven strings and leaves the cursor at paymentTransactionType. The Boolean comes back from
     * an int, and any nonzero value reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        PixNegativeBalanceBank.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        // Calls the bank's writeToParcel directly rather than Parcel.writeParcelable, so no class
        // name or null marker is written. The matching read in the Parcel constructor relies on
        // that.
        bankAccount.writeToParcel(parcel, flags)
        parcel.writeString(paymentTransactionType)
        parcel.writeString(name)
        parcel.writeString(documentNumber)
        parcel.writeString(entityType)
        parcel.writeString(sourceEntityType)
        parcel.writeString(qrCodeType)
        parcel.writeString(entryMode)
        // Stores the flag as 1 or 0 to match the readInt() != 0 decoding.
        parcel.writeInt(if (isNegativeBalance) 1 else 0)
        parcel.writeString(endToEndId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PixNegativeBalancePaymentDTO> {
        override fun createFromParcel(parcel: Parcel): PixNegativeBalancePaymentDTO {
            return PixNegativeBalancePaymentDTO(parcel)
        }

        override fun newArray(size: Int): Array<PixNegativeBalancePaymentDTO?> {
            return arrayOfNulls(size)
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is PixNegativeBalancePaymentDTO) return false
            
        var this_ = this
        val that = other

        // Double compareTo uses a total order, so NaN equals NaN and 0.0 differs from -0.0. This
        // keeps equality consistent with the Double.hashCode used below.
        if ((this_.amount.compareTo(that.amount) != 0)) return false
        if (this_.bankAccount != that.bankAccount) return false
        if (this_.paymentTransactionType != that.paymentTransactionType) return false
        if (this_.name != that.name) return false
        if (this_.documentNumber != that.documentNumber) return false
        if (this_.entityType != that.entityType) return false
        if (this_.sourceEntityType != that.sourceEntityType) return false
        if (this_.qrCodeType != that.qrCodeType) return false
        if (this_.entryMode != that.entryMode) return false
        if (this_.isNegativeBalance != that.isNegativeBalance) return false
        if (this_.endToEndId != that.endToEndId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.amount.hashCode()
        result = 31 * result + this.bankAccount.hashCode()
        result = 31 * result + this.paymentTransactionType.hashCode()
        result = 31 * result + this.name.hashCode()
        result = 31 * result + this.documentNumber.hashCode()
        result = 31 * result + this.entityType.hashCode()
        result = 31 * result + this.sourceEntityType.hashCode()
        result = 31 * result + this.qrCodeType.hashCode()
        result = 31 * result + this.entryMode.hashCode()
        // Folds the flag in as 1 or 0 rather than using Boolean.hashCode; either works as long as
        // equal values map to the same number.
        result = 31 * result + (if (this.isNegativeBalance) 1 else 0)
        result = 31 * result + this.endToEndId.hashCode()
        return result
    }

    override fun toString(): String {
        return "PixNegativeBalancePaymentDTO(" +
                "amount=" + this.amount + ", " + 
                "bankAccount=" + this.bankAccount + ", " + 
                "paymentTransactionType=" + this.paymentTransactionType + ", " + 
                "name=" + this.name + ", " + 
                "documentNumber=" + this.documentNumber + ", " + 
                "entityType=" + this.entityType + ", " + 
                "sourceEntityType=" + this.sourceEntityType + ", " + 
                "qrCodeType=" + this.qrCodeType + ", " + 
                "entryMode=" + this.entryMode + ", " + 
                "isNegativeBalance=" + this.isNegativeBalance + ", " + 
                "endToEndId=" + this.endToEndId + ")"
    }


}
