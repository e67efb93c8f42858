/*
 * Carries a bank slip's id, amount, barcode, creation date and due date. Getters expose only
 * amount, barcode and due date, while id and creation date take part only in equals, hashCode,
 * toString and parcelling. Although declared as a data class, it supplies its own equals, hashCode
 * and toString, which replace the generated versions. writeToParcel and CREATOR must process the
 * five fields in the same order.
 */
package br.com.daldadex.iti.setup.domain.hubcashin.bankslip

import android.os.Parcel
import android.os.Parcelable
import java.util.GregorianCalendar

data class BankSlipVO(
    private val id: Int,
    private val amount: Double,
    private val barcode: String,
    private val creationDate: GregorianCalendar,
    private val dueDate: GregorianCalendar
) : Parcelable {

    fun getAmount(): Double {
        return this.amount
    }

    fun getBarcode(): String {
        return this.barcode
    }

    /**
     * Returns the stored calendar itself, so changing it also changes this object's due date and
     * its hash code.
     */
    fun getDueDate(): GregorianCalendar {
        return this.dueDate
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankSlipVO) return false
        if (this.id != other.id) return false
        // Double.compareTo makes NaN amounts equal and keeps 0.0 apart from -0.0, matching
        // Double.hashCode used below.
        if (this.amount.compareTo(other.amount) != 0) return false
        if (this.barcode != other.barcode) return false
        if (this.creationDate != other.creationDate) return false
        if (this.dueDate != other.dueDate) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + amount.hashCode()
        result = 31 * result + barcode.hashCode()
        result = 31 * result + creationDate.hashCode()
        result = 31 * result + dueDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "BankSlipVO(id=$id, amount=$amount, barcode=$barcode, creationDate=$creationDate" +
                "$dueDate)"
    }

    /**
     * Order here must match createFromParcel: id, amount, barcode, then both calendars as
     * Serializable. The flags argument is not used.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(id)
        writeDouble(amount)
        writeString(barcode)
        writeSerializable(creationDate)
        writeSerializable(dueDate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BankSlipVO> {
            override fun createFromParcel(parcel: Parcel): BankSlipVO {

                // Reads in write order. A null barcode makes the !! throw NullPointerException,
                // and a value that is not a GregorianCalendar makes the cast throw.
                val source: Parcel = parcel
                return source.run {
                    BankSlipVO(
                        readInt(),
                        readDouble(),
                        readString()!!,
                        readSerializable() as GregorianCalendar,
                        readSerializable() as GregorianCalendar
                    )
                }
            }

            // Gives the Parcelable machinery a null-filled array of the requested size.
            override fun newArray(size: Int): Array<BankSlipVO?> = arrayOfNulls(size)
        }
    }
}
