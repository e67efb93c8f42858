/*
 * Carries an integer late fee, an integer default interest and an optional BigDecimal discount.
 * Instances are compared and hashed by all three values. They pass through an Android Parcel as
 * the two ints followed by the discount, and CREATOR reads them back in that same order.
 */
package br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class AgreementLateFeeSectionVO(
    val lateFee: Int,
    val defaultInterest: Int,
    val discountValue: BigDecimal?
): Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgreementLateFeeSectionVO) return false
        if (lateFee != other.lateFee) return false
        if (defaultInterest != other.defaultInterest) return false
        // BigDecimal equality also compares scale, so discounts of 1.0 and 1.00 make two otherwise
        // identical objects unequal.
        if (discountValue != other.discountValue) return false
        return true
    }

    override fun hashCode(): Int {
        var result = lateFee
        result = 31 * result + defaultInterest
        result = 31 * result + (discountValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AgreementLateFeeSectionVO(lateFee=$lateFee, defaultInterest=$defaultInterest, discountValue=$discountValue)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(lateFee)
        parcel.writeInt(defaultInterest)
        // writeSerializable accepts null, which is how an absent discount survives the round trip.
        parcel.writeSerializable(discountValue)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AgreementLateFeeSectionVO> {
            override fun createFromParcel(parcel: Parcel): AgreementLateFeeSectionVO {
                // Reads must follow the write order exactly: int, int, then the serializable
                // discount.
                return AgreementLateFeeSectionVO(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readSerializable() as BigDecimal?
                )
            }

            override fun newArray(size: Int): Array<AgreementLateFeeSectionVO?> {
                return arrayOfNulls(size)
            }
        }
    }

}
