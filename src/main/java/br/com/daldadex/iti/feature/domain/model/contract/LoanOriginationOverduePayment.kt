/*
 * Holds one overdue loan payment: its total, the original installment value, moratorium costs and
 * fine, plus the due date and optional bank slip data. Gson fills it from JSON by the
 * SerializedName keys. For Parcel transport, writeToParcel and CREATOR.createFromParcel must read
 * and write the nine fields in the same order.
 */
package br.com.daldadex.iti.feature.domain.model.contract

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoanOriginationOverduePayment(
    @SerializedName("type")
    val type: Type,

    @SerializedName("installmentNumber")
    val installmentNumber: Int,

    @SerializedName("total")
    val total: Double,

    @SerializedName("originalInstallmentValue")
    val originalInstallmentValue: Double,

    @SerializedName("moratoriumCostsValue")
    val moratoriumCostsValue: Double,

    @SerializedName("fineValue")
    val fineValue: Double,

    @SerializedName("dueDate")
    val dueDate: String,

    @SerializedName("hasBankSlip")
    val hasBankSlip: Boolean,

    @SerializedName("digitableLine")
    val digitableLine: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by its constant name, so renaming a constant changes what is written.
        // When reading, valueOf throws IllegalArgumentException for a name that does not match a
        // current constant.
        out.writeString(type.name)
        out.writeInt(installmentNumber)
        out.writeDouble(total)
        out.writeDouble(originalInstallmentValue)
        out.writeDouble(moratoriumCostsValue)
        out.writeDouble(fineValue)
        out.writeString(dueDate)
        out.writeInt(if (hasBankSlip) 1 else 0)
        // digitableLine may be null. writeString accepts null and readString returns it, so the
        // read side takes it without !!, unlike dueDate.
        out.writeString(digitableLine)
    }

    override fun describeContents(): Int = 0

    /**
     * With no SerializedName on the constants, Gson matches JSON strings to these constants by
     * their exact names.
     */
    enum class Type {
        SINGLE, MULTIPLE
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LoanOriginationOverduePayment> {
            override fun createFromParcel(parcel: Parcel) = LoanOriginationOverduePayment(
                type = Type.valueOf(parcel.readString()!!),
                installmentNumber = parcel.readInt(),
                total = parcel.readDouble(),
                originalInstallmentValue = parcel.readDouble(),
                moratoriumCostsValue = parcel.readDouble(),
                fineValue = parcel.readDouble(),
                dueDate = parcel.readString()!!,
                hasBankSlip = parcel.readInt() != 0,
                digitableLine = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<LoanOriginationOverduePayment>(size)
        }
    }
}
