/*
 * Pairs a goal identifier with a cash-out amount as a Parcelable value. Both fields are private,
 * so code outside the class can only compare, hash, print or parcel it.
 */
package br.com.daldadex.iti.mygoals.domain.vo

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class MyGoalsCashOutV0(private val goalId: String,
                       private val amount: BigDecimal) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyGoalsCashOutV0) return false
        if (goalId != other.goalId) return false
        // Amounts with different scales, such as 5.0 and 5.00, count as different.
        if (amount != other.amount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = goalId.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyGoalsCashOutV0(goalId=$goalId, amount=$amount)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goalId)
        // The amount travels as a Serializable and keeps its exact scale.
        parcel.writeSerializable(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyGoalsCashOutV0> {
        override fun createFromParcel(parcel: Parcel): MyGoalsCashOutV0? {
            // Reads the goal identifier first and the amount second, in the same order as
            // writeToParcel.
            return MyGoalsCashOutV0(
                parcel.readString()!!,
                (parcel.readSerializable() as BigDecimal?)!!
            )
        }

        override fun newArray(size: Int): Array<MyGoalsCashOutV0?> {
            return arrayOfNulls(size)
        }
    }

}
