/*
 * Holds an amount and a destination holder, filled by Gson from the amount and destination_holder
 * keys and passed between Android components as a Parcelable. Both fields are nullable, so each
 * one is written behind a presence flag.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QrCodeInstructionsResponse(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("destination_holder")
    val destinationHolder: DestinationHolderVO?
) : Parcelable {
    /**
     * Each flag is read right before its value. Calling readDouble when the flag is 0 would
     * consume the next flag as the amount and shift every later field.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() != 0) DestinationHolderVO.CREATOR.createFromParcel(parcel) else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 marks a null value, a 1 a value that follows
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        if (destinationHolder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            destinationHolder.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<QrCodeInstructionsResponse> {
        override fun createFromParcel(parcel: Parcel): QrCodeInstructionsResponse {
            return QrCodeInstructionsResponse(parcel)
        }

        override fun newArray(size: Int): Array<QrCodeInstructionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
