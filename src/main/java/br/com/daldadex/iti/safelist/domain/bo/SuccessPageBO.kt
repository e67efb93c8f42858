/*
 * Holds a success page's message, token and three cards, and moves them through an Android Parcel:
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that same
 * order.
 */
package br.com.daldadex.iti.safelist.domain.bo

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.safelist.utils.Triple

data class SuccessPageBO(
   val pageMessage: String,
   val ilustraToken: String,
   val cards: Triple<CardBO, CardBO, CardBO>
): Parcelable {

   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(pageMessage)
      parcel.writeString(ilustraToken)
      // The cards are written after both strings, and createFromParcel reads them from that same
      // position, so any new field must be added in the same place in both methods.
      cards.writeToParcel(parcel, flags)
   }

   companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<SuccessPageBO> {
         override fun createFromParcel(parcel: Parcel): SuccessPageBO? {
            val pageMessage = parcel.readString()!!
            val ilustraToken = parcel.readString()!!
            // The cast is unchecked because generic types are erased, so a wrong element type
            // would only fail later, when a card is used.
            @Suppress("UNCHECKED_CAST")
            val triple =
               Triple.CREATOR.createFromParcel(parcel) as Triple<CardBO, CardBO, CardBO>
            return SuccessPageBO(pageMessage, ilustraToken, triple)
         }

         override fun newArray(size: Int): Array<SuccessPageBO?> {
            return Array(size) { null }
         }
      }
   }
}
