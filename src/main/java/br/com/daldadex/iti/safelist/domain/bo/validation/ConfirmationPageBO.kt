/*
 * Carries the six labels of a document confirmation page and stores them in an Android Parcel as
 * six strings in a row. createFromParcel rebuilds the object by reading the strings back in
 * exactly the written order.
 */
package br.com.daldadex.iti.safelist.domain.bo.validation

import android.os.Parcel
import android.os.Parcelable

data class ConfirmationPageBO(
   val title: String,
   val documentLabel: String,
   val warningMessage: String,
   val warningIcon: String,
   val editButtonLabel: String,
   val confirmButtonLabel: String
): Parcelable {
   /**
    * Write order is the format: title comes first and confirmButtonLabel last. Since all six
    * values are strings, reordering writes without reordering the reads would put labels into the
    * wrong fields without any error.
    */
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(title)
      parcel.writeString(documentLabel)
      parcel.writeString(warningMessage)
      parcel.writeString(warningIcon)
      parcel.writeString(editButtonLabel)
      parcel.writeString(confirmButtonLabel)
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ConfirmationPageBO> {
         override fun createFromParcel(parcel: Parcel): ConfirmationPageBO? {
            // Each !! throws a NullPointerException if its slot holds null; writeToParcel only
            // writes the non-null properties, so a parcel it wrote never has one.
            val title = parcel.readString()!!
            val documentLabel = parcel.readString()!!
            val warningMessage = parcel.readString()!!
            val warningIcon = parcel.readString()!!
            val editButtonLabel = parcel.readString()!!
            val confirmButtonLabel = parcel.readString()!!
            return ConfirmationPageBO(
               title,
               documentLabel,
               warningMessage,
               warningIcon,
               editButtonLabel,
               confirmButtonLabel
            )
         }

         // Every slot starts as null, matching the nullable element type of the returned array.
         override fun newArray(size: Int): Array<ConfirmationPageBO?> {
            return Array(size) { null }
         }
      }
   }
}
