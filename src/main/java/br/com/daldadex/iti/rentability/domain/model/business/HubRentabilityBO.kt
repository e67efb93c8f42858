/*
 * Carries the rentability hub summary, its monthly income items and tree info, and flattens it
 * into an Android Parcel by hand. writeToParcel writes fields in declaration order and the Parcel
 * constructor reads them back in that same order, handing each list item to its own parcel code.
 */
package br.com.daldadex.iti.rentability.domain.model.business

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import kotlinx.parcelize.parcelableCreator

data class HubRentabilityBO(
    val warningMessage: String = emptyString(),
    val faqKeyword: String = emptyString(),
    val taxTitleInformation: String = emptyString(),
    val monthlyIncomes: List<MonthlyIncomesItemBO> = listOf(),
    val totalIncome: Double = 0.0,
    val balanceAvailable: Double = 0.0,
    val taxMessageInformation: String = emptyString(),
    val treeInfo: List<TreeInfoItemBO> = listOf(),
    val titleTotalIncome: String = emptyString(),
    val appliedIndexPercentage: Int = 0
): Parcelable {
  // Lists are stored as a size followed by each item's own parcel data
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      List(parcel.readInt()) { MonthlyIncomesItemBO.CREATOR.createFromParcel(parcel) },
      parcel.readDouble(),
      parcel.readDouble(),
      parcel.readString()!!,
      List(parcel.readInt()) { parcelableCreator<TreeInfoItemBO>().createFromParcel(parcel) },
      parcel.readString()!!,
      parcel.readInt()
  )

  /**
   * Write order must mirror the Parcel constructor, because a Parcel holds no field names;
   * swapping two writes would make the reader assign values to the wrong properties.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(warningMessage)
    parcel.writeString(faqKeyword)
    parcel.writeString(taxTitleInformation)
    // With two months this writes 2 and then two item blocks, so the reader calls createFromParcel
    // twice.
    parcel.writeInt(monthlyIncomes.size)
    for (item in monthlyIncomes) {
      item.writeToParcel(parcel, flags)
    }
    parcel.writeDouble(totalIncome)
    parcel.writeDouble(balanceAvailable)
    parcel.writeString(taxMessageInformation)
    parcel.writeInt(treeInfo.size)
    for (item in treeInfo) {
      item.writeToParcel(parcel, flags)
    }
    parcel.writeString(titleTotalIncome)
    parcel.writeInt(appliedIndexPercentage)
  }

  /**
   * newArray only allocates a null-filled array of the requested size.
   */
  companion object CREATOR : Parcelable.Creator<HubRentabilityBO> {
    override fun createFromParcel(parcel: Parcel): HubRentabilityBO {
      return HubRentabilityBO(parcel)
    }

    override fun newArray(size: Int): Array<HubRentabilityBO?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents() =
      0

}
