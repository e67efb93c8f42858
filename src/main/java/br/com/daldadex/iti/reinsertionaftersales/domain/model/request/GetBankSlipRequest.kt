/*
 * Parcelable request for the bank slips of an agreement, whose ids Gson names agreement_id and
 * debt_owner. writeToParcel writes two strings, then the installment count, then each installment
 * through its own writeToParcel. The Parcel constructor reads everything back in the same order
 * and rebuilds the list through BankSlipInstallment.CREATOR.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class GetBankSlipRequest(
  @SerializedName("agreement_id")
  private val agreementId: String,
  @SerializedName("debt_owner")
  private val debtOwner: String,
  private val installments: List<BankSlipInstallment>
) : Parcelable {
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    kotlin.run {
      // Installments are stored as a count followed by each item, without null markers
      val size = parcel.readInt()
      val list = ArrayList<BankSlipInstallment>(size)
      var i = 0
      // Runs exactly size times: a size of 0 leaves the list empty, and a size of 2 reads two
      // installments in sequence.
      while (i != size) {
        list.add(BankSlipInstallment.CREATOR.createFromParcel(parcel))
        i++
      }
      list
    }) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(agreementId)
    parcel.writeString(debtOwner)
    // The count must come before the items so the reader knows how many to read.
    parcel.writeInt(installments.size)
    for (installment in installments) {
      // Items are written inline rather than with writeParcelable, so no class name is stored and
      // the reader must already know the type.
      installment.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<GetBankSlipRequest> {
    override fun createFromParcel(parcel: Parcel): GetBankSlipRequest {
      return GetBankSlipRequest(parcel)
    }

    override fun newArray(size: Int): Array<GetBankSlipRequest?> {
      return arrayOfNulls(size)
    }
  }
}
