/*
 * Carries the goal id and amount of a cash-out, read from JSON by Gson and passed between Android
 * components as a Parcelable. Both fields are non-null, so the parcel writes and reads them in the
 * same order with no presence flags.
 */
package br.com.daldadex.iti.mygoals.data.dto.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class MyGoalsCashOutResponse(
    @field:SerializedName("goal_id")
    val goalId: String,
    @field:SerializedName("amount")
    val amount: BigDecimal
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goalId)
        // The amount is stored as a Serializable BigDecimal, which keeps its exact value and
        // scale.
        parcel.writeSerializable(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyGoalsCashOutResponse> {
        override fun createFromParcel(parcel: Parcel): MyGoalsCashOutResponse {
            return MyGoalsCashOutResponse(
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal
            )
        }

        override fun newArray(size: Int): Array<MyGoalsCashOutResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyGoalsCashOutResponse) return false

        if (goalId != other.goalId) return false
        if (amount != other.amount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = goalId.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyGoalsCashOutResponse(goalId=$goalId, amount=$amount)"
    }
}
