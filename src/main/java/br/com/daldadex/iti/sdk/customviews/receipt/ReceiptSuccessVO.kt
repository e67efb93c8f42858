/*
 * A Parcelable holds a receipt's formatted display strings and an optional charge count.
 * writeToParcel writes the five strings and then the nullable count as a flag. readFromParcel
 * reads them back in the same order.
 */
package br.com.daldadex.iti.sdk.customviews.receipt

import android.os.Parcel
import android.os.Parcelable

class ReceiptSuccessVO(
        var amount: String = "",
        var fullName: String = "",
        var nickName: String = "",
        var phoneFormatted: String = "",
        var dateFormatted: String = "",
        var quantityCharges: Int? = null): Parcelable
{
    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeString(amount)
        out.writeString(fullName)
        out.writeString(nickName)
        out.writeString(phoneFormatted)
        out.writeString(dateFormatted)

        // A local copy lets the mutable property smart-cast. A null count writes only 0, while 3
        // writes 1 followed by 3.
        val charges = quantityCharges
        if (charges == null)
        {
            out.writeInt(0)
        }
        else
        {
            out.writeInt(1)
            out.writeInt(charges)
        }
    }

    override fun describeContents(): Int = 0

    // Android finds the creator through the name CREATOR, and newArray delegates to createArray.
    companion object CREATOR : Parcelable.Creator<ReceiptSuccessVO>
    {
        override fun createFromParcel(parcel: Parcel): ReceiptSuccessVO
        {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<ReceiptSuccessVO?>
        {
            return createArray(size)
        }

        fun createArray(size: Int): Array<ReceiptSuccessVO?>
        {
            return arrayOfNulls(size)
        }

        fun readFromParcel(parcel: Parcel) : ReceiptSuccessVO
        {

            // The read order must match writeToParcel. The final count is read only when the flag
            // is nonzero, so a flag of 0 yields null.
            return ReceiptSuccessVO(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt())

        }
    }

}
