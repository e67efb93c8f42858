/*
 * Carries a scanned code's identifier together with its establishment and transaction, filled by
 * Gson through the serialized names and passed between Android components as a Parcelable.
 * writeToParcel and the private parcel constructor must share one field order: the identifier,
 * then a presence flag with the establishment, then a presence flag with the transaction.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QrCodeData (
    @SerializedName("identifier")
    private val identifier: String? = null,
    @SerializedName("establishment")
    private val establishment: Establishment? = Establishment(),
    @SerializedName("transaction")
    private val transaction: Transaction? = Transaction()
) : Parcelable {

    /**
     * Arguments are evaluated left to right, so each presence flag is read just before the object
     * it guards, and a flag of 0 yields null without reading any further data for that field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Establishment.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) Transaction.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        // A 0 marks a null value, a 1 a value that follows
        if (establishment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            establishment.writeToParcel(parcel, flags)
        }
        if (transaction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            transaction.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QrCodeData> {
        override fun createFromParcel(parcel: Parcel): QrCodeData {
            return QrCodeData(parcel)
        }

        override fun newArray(size: Int): Array<QrCodeData?> {
            return arrayOfNulls(size)
        }
    }
}
