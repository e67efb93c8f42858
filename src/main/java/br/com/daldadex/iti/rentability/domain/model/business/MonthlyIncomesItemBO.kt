/*
 * Holds one month's income figures and navigation flags, and flattens them into an Android Parcel
 * by hand, with writeToParcel and the Parcel constructor kept in the same field order.
 */
package br.com.daldadex.iti.rentability.domain.model.business

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

data class MonthlyIncomesItemBO(
    val yearMonth: String = emptyString(),
    val hasPrevious: Boolean = false,
    val creditedAmount: Double = 0.0,
    val startMonth: Boolean = false,
    val taxesAmount: Double = 0.0,
    val hasNext: Boolean = false,
    val grossAmount: Double = 0.0,
    val order: Int = 0
): Parcelable {
  /**
   * Reads in the exact order writeToParcel writes; the readString non-null assertion holds because
   * yearMonth has a non-null type and is written as a non-null String.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readInt() != 0,
      parcel.readDouble(),
      parcel.readInt() != 0,
      parcel.readDouble(),
      parcel.readInt() != 0,
      parcel.readDouble(),
      parcel.readInt()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(yearMonth)
    // Booleans travel as ints, 1 for true and 0 for false; the constructor maps any nonzero value
    // back to true.
    parcel.writeInt(if (hasPrevious) 1 else 0)
    parcel.writeDouble(creditedAmount)
    parcel.writeInt(if (startMonth) 1 else 0)
    parcel.writeDouble(taxesAmount)
    parcel.writeInt(if (hasNext) 1 else 0)
    parcel.writeDouble(grossAmount)
    parcel.writeInt(order)
  }

  companion object CREATOR : Parcelable.Creator<MonthlyIncomesItemBO> {
    override fun createFromParcel(parcel: Parcel): MonthlyIncomesItemBO {
      return MonthlyIncomesItemBO(parcel)
    }

    override fun newArray(size: Int): Array<MonthlyIncomesItemBO?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents() =
      0

}
