/*
 * Holds a balance and a flag that enables an initial deposit as a Parcelable value, with equality
 * and hash covering both fields. The parcel layout is the serialized balance followed by the flag
 * written as an int.
 */
package br.com.daldadex.iti.mygoals.domain.vo

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class MyGoalsBalanceVO(val balance: BigDecimal,
                       val enableInitialDeposit: Boolean) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyGoalsBalanceVO) return false
        if (balance != other.balance) return false
        if (enableInitialDeposit != other.enableInitialDeposit) return false
        return true
    }

    override fun hashCode(): Int {
        var result = balance.hashCode()
        // The flag adds 1 when true and 0 when false, so a true flag gives 31 times the balance
        // hash plus 1.
        result = 31 * result + (if (enableInitialDeposit) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "MyGoalsBalanceVO(balance=$balance, enableInitialDeposit=$enableInitialDeposit)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(balance)
        parcel.writeInt(if (enableInitialDeposit) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyGoalsBalanceVO> {
        override fun createFromParcel(parcel: Parcel): MyGoalsBalanceVO? {
            return MyGoalsBalanceVO(
                (parcel.readSerializable() as BigDecimal?)!!,
                (parcel.readInt() != 0)
            )
        }

        override fun newArray(size: Int): Array<MyGoalsBalanceVO?> {
            return arrayOfNulls(size)
        }
    }

}
