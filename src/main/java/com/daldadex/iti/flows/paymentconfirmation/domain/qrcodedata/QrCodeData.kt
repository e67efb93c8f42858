/*
 * Bundles a QR identifier with optional Establishment and Transaction objects that Gson fills from
 * JSON. Built in Kotlin without arguments, the nested objects default to empty instances rather
 * than null. For parceling, the identifier is written first. Each nested object then gets an int
 * flag followed by its own fields. The Parcel constructor reads these back in the same order
 * through each nested class's CREATOR.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain.qrcodedata

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QrCodeData(
    @SerializedName("identifier")
    val identifier: String? = null,
    @SerializedName("establishment")
    val establishment: Establishment? = Establishment(),
    @SerializedName("transaction")
    val transaction: Transaction? = Transaction()
) : Parcelable {

    // Nested values are preceded by a presence flag (0 = null, 1 = present)
    constructor(source: Parcel) : this(
        source.readString(),
        if (source.readInt() == 0) null else Establishment.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else Transaction.CREATOR.createFromParcel(source)
    )

    /**
     * Returns zero because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(writeParcel: Parcel, flags: Int) = writeParcel.run {
        writeString(identifier)
        if (establishment == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested writeToParcel is called directly rather than writeParcelable, so no class
            // name is written. The reader must therefore call Establishment.CREATOR itself, as the
            // constructor does.
            establishment.writeToParcel(this, flags)
        }
        if (transaction == null) {
            writeInt(0)
        } else {
            writeInt(1)
            transaction.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrCodeData> = object : Parcelable.Creator<QrCodeData> {
            override fun createFromParcel(parcel: Parcel): QrCodeData = QrCodeData(parcel)

            override fun newArray(size: Int): Array<QrCodeData?> = arrayOfNulls(size)
        }
    }
}
