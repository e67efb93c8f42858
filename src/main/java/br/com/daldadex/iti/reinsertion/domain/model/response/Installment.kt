/*
 * Holds the terms of an installment payment, filled by Gson from the JSON keys named in each
 * SerializedName, and lets them cross Android Parcel boundaries. Equality and hashing are by value
 * over all seven fields. The write order in writeToParcel and the read order in
 * Creator.readInstallment must stay identical, because a Parcel carries no field names.
 */
package br.com.daldadex.iti.reinsertion.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class Installment(
    @field:SerializedName("first_payment_date")
    val firstPaymentDate: String?,

    @field:SerializedName("payment_date")
    val paymentDate: String?,

    @field:SerializedName("payment_day")
    val paymentDay: Int?,

    @field:SerializedName("payment_method")
    val paymentMethod: String,

    @field:SerializedName("payment_method_id")
    val data: String,

    @field:SerializedName("value")
    val value: BigDecimal,

    @field:SerializedName("number_installments")
    val numberInstallments: Int

) : Parcelable {

    override fun describeContents() = 0

    /**
     * BigDecimal equality also checks scale, so a value of 1.0 and one of 1.00 make two instances
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Installment) return false

        if (firstPaymentDate != other.firstPaymentDate) return false
        if (paymentDate != other.paymentDate) return false
        if (paymentDay != other.paymentDay) return false
        if (paymentMethod != other.paymentMethod) return false
        if (data != other.data) return false
        if (value != other.value) return false
        if (numberInstallments != other.numberInstallments) return false

        return true
    }

    /**
     * Null strings and a null paymentDay count as 0, so instances that are equal by equals get the
     * same hash.
     */
    override fun hashCode(): Int {
        var result = firstPaymentDate?.hashCode() ?: 0
        result = 31 * result + (paymentDate?.hashCode() ?: 0)
        result = 31 * result + (paymentDay ?: 0)
        result = 31 * result + (paymentMethod.hashCode())
        result = 31 * result + (data.hashCode())
        result = 31 * result + (value.hashCode())
        result = 31 * result + (numberInstallments)
        return result
    }

    override fun toString(): String {
        return "Installment(firstPaymentDate=$firstPaymentDate, paymentDate=$paymentDate, paymentDay=$paymentDay," +
                " paymentMethod=$paymentMethod, data=$data, value=$value, numberInstallments=$numberInstallments)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstPaymentDate)
        out.writeString(paymentDate)
        // presence flag followed by the value when set
        if (paymentDay == null) {
            out.writeInt(0)
        } else {
            // A paymentDay of 0 still writes flag 1 and then 0, so it reads back as 0 and not as
            // null.
            out.writeInt(1)
            out.writeInt(paymentDay)
        }
        out.writeString(paymentMethod)
        out.writeString(data)
        // BigDecimal has no dedicated Parcel method, so it goes through Java serialization and
        // readInstallment casts it back.
        out.writeSerializable(value)
        out.writeInt(numberInstallments)
    }


    companion object {

        /**
         * Android finds a Parcelable's creator through a static field named CREATOR, and JvmField
         * exposes this property as that field.
         */
        @JvmField val CREATOR: Parcelable.Creator<Installment> = Creator()
    }

    class Creator : Parcelable.Creator<Installment> {
        override fun newArray(size: Int): Array<Installment?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): Installment {
            return readInstallment(parcel)
        }


        /**
         * The presence flag is read first, and the second int is read only when the flag is
         * nonzero. The !! on paymentMethod and data throws a NullPointerException if the parcel
         * holds null there.
         */
        fun readInstallment(parcel: Parcel): Installment {
            return Installment(
                firstPaymentDate = parcel.readString(),
                paymentDate = parcel.readString(),
                paymentDay = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                paymentMethod = parcel.readString()!!,
                data = parcel.readString()!!,
                value = parcel.readSerializable() as BigDecimal,
                numberInstallments = parcel.readInt()
            )
        }

    }
}
