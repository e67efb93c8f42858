/*
 * Holds a goals hub balance summary and moves it through an Android Parcel. The summary has
 * titles, a total amount, an income amount and a list of hub items. writeToParcel writes the
 * scalar fields in a fixed order and then the items, and CREATOR.createFromParcel reads them back
 * in that same order. Each item is parceled by the item type's own writeToParcel and CREATOR.
 * Equality, hashing and the string form are written by hand over all seven fields.
 */
package br.com.daldadex.iti.mygoals.domain.vo

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class MyGoalsBalanceHubV0(
    val title: String,
    val headerTitle: String,
    val totalTitle: String,
    val totalValue: BigDecimal,
    val incomeTitle: String,
    val incomeValue: BigDecimal,
    val hubItems: List<MyGoalsBalanceItemHubV0>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(headerTitle)
        parcel.writeString(totalTitle)
        parcel.writeSerializable(totalValue)
        parcel.writeString(incomeTitle)
        parcel.writeSerializable(incomeValue)
        // Item count followed by each item, without per-item null markers
        parcel.writeInt(hubItems.size)
        for (item in hubItems) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * BigDecimal equality also compares scale, so totals of 1.0 and 1.00 make two instances
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyGoalsBalanceHubV0) return false

        if (title != other.title) return false
        if (headerTitle != other.headerTitle) return false
        if (totalTitle != other.totalTitle) return false
        if (totalValue != other.totalValue) return false
        if (incomeTitle != other.incomeTitle) return false
        if (incomeValue != other.incomeValue) return false
        if (hubItems != other.hubItems) return false

        return true
    }

    /**
     * Combines the same seven fields as equals with the usual multiplier of 31, so equal instances
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + headerTitle.hashCode()
        result = 31 * result + totalTitle.hashCode()
        result = 31 * result + totalValue.hashCode()
        result = 31 * result + incomeTitle.hashCode()
        result = 31 * result + incomeValue.hashCode()
        result = 31 * result + hubItems.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyGoalsBalanceHubV0(" +
                "title=$title, " +
                "headerTitle=$headerTitle, " +
                "totalTitle=$totalTitle, " +
                "totalValue=$totalValue, " +
                "incomeTitle=$incomeTitle, " +
                "incomeValue=$incomeValue, " +
                "hubItems=$hubItems)"
    }

    companion object CREATOR : Parcelable.Creator<MyGoalsBalanceHubV0> {
        override fun createFromParcel(parcel: Parcel): MyGoalsBalanceHubV0 {
            // The !! throws if the stored string was null, since every title is declared non-null.
            val title = parcel.readString()!!
            val headerTitle = parcel.readString()!!
            val totalTitle = parcel.readString()!!
            // The cast throws if the parcel held null or a non-BigDecimal value at this position.
            val totalValue = parcel.readSerializable() as BigDecimal
            val incomeTitle = parcel.readString()!!
            val incomeValue = parcel.readSerializable() as BigDecimal
            val count = parcel.readInt()
            // Presized to the written count. For example, a count of 3 makes the loop read exactly
            // three items before the object is built.
            val hubItems = ArrayList<MyGoalsBalanceItemHubV0>(count)
            var index = 0
            while (index != count) {
                hubItems.add(MyGoalsBalanceItemHubV0.CREATOR.createFromParcel(parcel))
                index++
            }
            return MyGoalsBalanceHubV0(
                title,
                headerTitle,
                totalTitle,
                totalValue,
                incomeTitle,
                incomeValue,
                hubItems
            )
        }

        override fun newArray(size: Int): Array<MyGoalsBalanceHubV0?> {
            return arrayOfNulls(size)
        }
    }
}
