/*
 * Carries an image, a balance, an income amount, a title for each of the two amounts, and an
 * action string as one value that can be compared and sent through an Android Parcel. equals and
 * hashCode cover all six fields, so equal objects hash alike. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: image, balance, income,
 * balanceTitle, incomeTitle, action.
 */
package br.com.daldadex.iti.mygoals.domain.vo

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class MyGoalsBalanceItemHubV0(val image: String,
                              val balance: BigDecimal,
                              val income: BigDecimal,
                              val balanceTitle: String,
                              val incomeTitle: String,
                              val action: String) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyGoalsBalanceItemHubV0) return false
        if (image != other.image) return false
        // BigDecimal equality also compares scale, so a balance of 1.0 is not equal to 1.00 here.
        if (balance != other.balance) return false
        if (income != other.income) return false
        if (balanceTitle != other.balanceTitle) return false
        if (incomeTitle != other.incomeTitle) return false
        if (action != other.action) return false
        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        // Each step multiplies the running hash by 31 before adding the next field, so the order
        // of the fields affects the result.
        result = 31 * result + balance.hashCode()
        result = 31 * result + income.hashCode()
        result = 31 * result + balanceTitle.hashCode()
        result = 31 * result + incomeTitle.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyGoalsBalanceItemHubV0(image=$image, balance=$balance, income=$income, balanceTitle=$balanceTitle, incomeTitle=$incomeTitle, action=$action)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        // BigDecimal goes through Java serialization, which keeps both its unscaled value and its
        // scale.
        parcel.writeSerializable(balance)
        parcel.writeSerializable(income)
        parcel.writeString(balanceTitle)
        parcel.writeString(incomeTitle)
        parcel.writeString(action)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyGoalsBalanceItemHubV0> {
        override fun createFromParcel(parcel: Parcel): MyGoalsBalanceItemHubV0 {
            // Reads must follow the write order exactly, and each !! turns a null read into a
            // NullPointerException.
            return MyGoalsBalanceItemHubV0(
                parcel.readString()!!,
                (parcel.readSerializable() as BigDecimal?)!!,
                (parcel.readSerializable() as BigDecimal?)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MyGoalsBalanceItemHubV0?> {
            return arrayOfNulls(size)
        }
    }

}
