/*
 * Carries the text and display flags for an error dialog and lets them pass through an Android
 * Parcel. writeToParcel writes three nullable strings, then three int flags, and the nested
 * Creator reads them back in that exact order, so adding or reordering a field means changing both
 * sides together.
 */
package br.com.daldadex.it.model.presentation.error

import android.os.Parcel
import android.os.Parcelable

class ErrorDialogVO(
  val title: String? = null,
  val subtitle: String? = null,
  val buttonText: String? = null,
  val shouldShowSubtitle: Boolean = true,
  val isDialogCancellable: Boolean = false,
  val shouldShowCloseButton: Boolean = false
) : Parcelable {

  /**
   * Zero reports no special contents such as file descriptors.
   */
  override fun describeContents(): Int = 0

  // Booleans are written as ints (1 = true, 0 = false)
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      writeString(title)
      writeString(subtitle)
      writeString(buttonText)
      writeInt(if (shouldShowSubtitle) 1 else 0)
      writeInt(if (isDialogCancellable) 1 else 0)
      writeInt(if (shouldShowCloseButton) 1 else 0)
    }
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<ErrorDialogVO> = Creator()
  }

  class Creator : Parcelable.Creator<ErrorDialogVO> {

    override fun createFromParcel(parcel: Parcel): ErrorDialogVO = readFromParcel(parcel)

    override fun newArray(size: Int): Array<ErrorDialogVO?> = createArray(size)

    fun readFromParcel(parcel: Parcel): ErrorDialogVO {
      return parcel.run {
        val readTitle = this.readString()
        val readSubT = this.readString()
        val readBT = this.readString()
        // Any nonzero int reads as true, matching the 1 or 0 written above.
        val readSS = this.readInt() != 0
        val readCD: Boolean = this.readInt() != 0
        val readSCB: Boolean = this.readInt() != 0
        // Named arguments allow a constructor order that differs from the read order.
        ErrorDialogVO(title = readTitle, subtitle = readSubT, buttonText = readBT,
            shouldShowSubtitle = readSS, shouldShowCloseButton = readSCB,
            isDialogCancellable =  readCD)
      }
    }

    fun createArray(size: Int): Array<ErrorDialogVO?> = arrayOfNulls(size)
  }
}
