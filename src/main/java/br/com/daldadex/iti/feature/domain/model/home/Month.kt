/*
 * Parcels a month of the loan offer calendar by hand, and converts lists of months into the
 * simulation's MonthLoan form. The year stays a string while the month is an int.
 */
package br.com.daldadex.iti.feature.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A month of the offer calendar with the days a first installment may fall on. */
data class Month(
    @SerializedName("year") val year: String,
    @SerializedName("month") val month: Int,
    @SerializedName("days") val days: List<String>
) : Parcelable {
    /**
     * Reads year, month and days in write order; a null year or day list throws at the !!
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.createStringArrayList()!!
    )

    /**
     * The days go in as a string list, which createStringArrayList reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(year)
        parcel.writeInt(month)
        parcel.writeStringList(days)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Month> {
        override fun createFromParcel(parcel: Parcel): Month = Month(parcel)

        override fun newArray(size: Int): Array<Month?> = arrayOfNulls(size)
    }
}

/** The offer calendar as the simulation screens carry it. */
fun List<Month>.toMonthLoans(): List<br.com.daldadex.iti.feature.domain.model.loansimulation.LoanOriginationSimulationData.MonthLoan> = map {
    // MonthLoan takes the month first and the year second, the reverse of Month's order, so keep
    // this argument order when editing.
    br.com.daldadex.iti.feature.domain.model.loansimulation.LoanOriginationSimulationData.MonthLoan(it.month, it.year, it.days)
}
