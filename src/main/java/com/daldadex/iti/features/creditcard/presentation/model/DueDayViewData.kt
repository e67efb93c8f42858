/*
 * Holds due-day change information with nullable fields and moves it through Parcels. The nullable
 * statementInfo and dueDay are each preceded by an int that is 1 when a value follows and 0 when
 * it does not. StatementInfo is written by its own writeToParcel and read back by its creator, so
 * the two must consume the same bytes.
 */
package com.daldadex.iti.features.creditcard.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.daldadex.iti.core.extensions.defaultString

data class DueDayViewData(
    val reason: String? = defaultString(),
    val intervalOfDaysForChange: String? = defaultString(),
    val remainingDaysForTheNextChange: String? = defaultString(),
    val statementInfo: StatementInfo? = null,
    val dueDay: Double? = null) : Parcelable {

  companion object CREATOR : Parcelable.Creator<DueDayViewData> {
    override fun createFromParcel(parcel: Parcel): DueDayViewData {
      return DueDayViewData(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readInt().takeIf { it != 0 }?.let { StatementInfo.CREATOR.createFromParcel(parcel) },
          parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() }
      )
    }

    override fun newArray(size: Int): Array<DueDayViewData?> {
      return arrayOfNulls(size)
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(reason)
    parcel.writeString(intervalOfDaysForChange)
    parcel.writeString(remainingDaysForTheNextChange)
    statementInfo?.let {
      parcel.writeInt(1)
      it.writeToParcel(parcel, flags)
    } ?: parcel.writeInt(0)
    // For example, a null statementInfo with dueDay 10.0 writes 0, then 1, then 10.0.
    dueDay?.let{
      parcel.writeInt(1)
      parcel.writeDouble(dueDay)
    } ?: parcel.writeInt(0)
  }

  override fun describeContents(): Int {
    return 0
  }
}
