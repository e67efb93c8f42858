/*
 * Parcelable installment with a number and a due date; Gson serialises dueDate under the due_date
 * key.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class BankSlipInstallment(
  private val number: Int,
  @SerializedName("due_date")
  private val dueDate: String
) : Parcelable {
  /**
   * Must read the int and then the string, matching writeToParcel; if either side is reordered,
   * this object and every field after it in the parcel read wrongly.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readString()!!) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(number)
    parcel.writeString(dueDate)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<BankSlipInstallment> {
    override fun createFromParcel(parcel: Parcel): BankSlipInstallment {
      return BankSlipInstallment(parcel)
    }

    override fun newArray(size: Int): Array<BankSlipInstallment?> {
      return arrayOfNulls(size)
    }
  }
}
