/*
 * Holds the inputs for a QR code link (type, optional key, amount, message and other-banks flag)
 * and moves them through a Parcel. Each nullable field except message is preceded by an int
 * marker, 0 for null and 1 for present. createFromParcel reads the markers and values back in the
 * order writeToParcel wrote them.
 */
package com.daldadex.iti.features.receive.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.daldadex.iti.features.receive.domain.types.QRCodeLinkType

class QRCodeLinkParams(
    var type: QRCodeLinkType = QRCodeLinkType.P2P,
    var key: QRCodePixItemKeyBO? = null,
    var amount: Double? = null,
    var message: String? = null,
    var enableOtherBanks: Boolean? = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        // A null key writes only the 0 marker, so the reader must check the marker before calling
        // the key creator.
        key?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        amount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        // Message has no marker because writeString can carry null itself.
        parcel.writeString(message)

        // Two ints are written: true gives 1,1, false gives 1,0, and null gives a single 0.
        enableOtherBanks?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QRCodeLinkParams> {

        override fun createFromParcel(parcel: Parcel): QRCodeLinkParams {
            val type = QRCodeLinkType.valueOf(parcel.readString())

            val key = if (parcel.readInt() == 0) {
                null
            } else {
                QRCodePixItemKeyBO.CREATOR.createFromParcel(parcel)
            }

            val amount = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }

            val message = parcel.readString()

            // Reverses that encoding: a value int of 0 gives false, and any other value gives
            // true.
            val enableOtherBanks = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }

            return QRCodeLinkParams(
                type,
                key,
                amount,
                message,
                enableOtherBanks
            )
        }

        override fun newArray(size: Int): Array<QRCodeLinkParams?> {
            return arrayOfNulls(size)
        }
    }
}
