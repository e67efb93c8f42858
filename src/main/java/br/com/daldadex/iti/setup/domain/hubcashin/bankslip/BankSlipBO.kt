/*
 * Holds one bank slip's id, amount, barcode, creation date and due date. toVO turns it into a
 * BankSlipVO with the same values, and as a Parcelable it can be passed between Android
 * components. writeToParcel and CREATOR.createFromParcel must handle the five fields in the same
 * order: an int, a double, a string, then two serialized calendars. If the orders differ, the read
 * side takes the wrong bytes.
 */
package br.com.daldadex.iti.setup.domain.hubcashin.bankslip

import android.os.Parcel
import android.os.Parcelable
import java.util.GregorianCalendar

class BankSlipBO(
    private val id: Int,
    private val amount: Double,
    private val barcode: String,
    private val creationDate: GregorianCalendar,
    private val dueDate: GregorianCalendar
) : Parcelable {

    /**
     * The VO receives the same calendar instances, so a date changed through either object also
     * shows in the other.
     */
    fun toVO() = BankSlipVO(
        id,
        amount,
        barcode,
        creationDate,
        dueDate
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BankSlipBO> {
            // Reads fields back in exactly the order writeToParcel wrote them. A null barcode
            // makes the !! throw, and a serialized value that is not a GregorianCalendar makes the
            // cast throw ClassCastException.
            override fun createFromParcel(parcel: Parcel): BankSlipBO = parcel.run {
                BankSlipBO(
                    readInt(),
                    readDouble(),
                    readString()!!,
                    readSerializable() as GregorianCalendar,
                    readSerializable() as GregorianCalendar
                )
            }

            override fun newArray(size: Int): Array<BankSlipBO?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        // Compares amount with Double.compareTo, so NaN equals NaN and 0.0 differs from -0.0,
        // which agrees with Double.hashCode in hashCode.
        return if (this === other) return true
                                                    else if (other !is BankSlipBO) return false
                                                    else if (this.id != other.id) return false
        else if (this.amount.compareTo(other.amount) != 0) return false
        else if (this.barcode != other.barcode) return false
        else if (this.creationDate != other.creationDate) return false
        else if (this.dueDate != other.dueDate) return false
        else true
    }

    override fun hashCode(): Int {
        // Folds each field in with multiplier 31, in the same order as equals; for example id 1
        // and an amount hash of 5 give 31*1+5 = 36 before barcode is added.
        var result = id
        result = 31 * result + amount.hashCode()
        result = 31 * result + barcode.hashCode()
        result = 31 * result + creationDate.hashCode()
        result = 31 * result + dueDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "BankSlipBO(id=$id, amount=$amount, barcode=$barcode, creationDate=$creationDate" +
                "$dueDate)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(id)
        writeDouble(amount)
        writeString(barcode)
        writeSerializable(creationDate)
        writeSerializable(dueDate)
    }
}
