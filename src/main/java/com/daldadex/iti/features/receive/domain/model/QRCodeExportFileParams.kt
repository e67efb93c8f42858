/*
 * Holds the settings for exporting a QR code to a file (format, key, name, optional amount,
 * message and the QR payload) and passes them between Android components through a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, and the key
 * writes and reads its own slice of the stream in the middle. equals and hashCode both use all six
 * fields, so equal objects always have equal hashes.
 */
package com.daldadex.iti.features.receive.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.daldadex.iti.features.receive.domain.types.QRCodeExportType

class QRCodeExportFileParams(
    var format: QRCodeExportType = QRCodeExportType.EMPTY,
    var key: QRCodePixItemKeyBO = QRCodePixItemKeyBO(),
    var name: String = "",
    var amount: Double? = null,
    var message: String? = "",
    var qrcode: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by name, so valueOf in createFromParcel throws
        // IllegalArgumentException if that constant no longer exists when the parcel is read.
        parcel.writeString(this.format.name)
        this.key.writeToParcel(parcel, flags)
        parcel.writeString(this.name)
        // A nullable Double is written as a presence flag and then the value: null gives just 0,
        // and 12.5 gives 1 followed by 12.5. The reader checks the flag before it reads a double.
        if (this.amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.amount!!)
        }
        // message may be null and is read back without !!, unlike name and qrcode, which are
        // non-null types.
        parcel.writeString(this.message)
        parcel.writeString(this.qrcode)
    }

    companion object CREATOR : Parcelable.Creator<QRCodeExportFileParams> {
        override fun createFromParcel(parcel: Parcel): QRCodeExportFileParams {
            val format = QRCodeExportType.valueOf(parcel.readString()!!)
            val key = QRCodePixItemKeyBO.CREATOR.createFromParcel(parcel)
            val name = parcel.readString()!!
            val amount = if (parcel.readInt() == 0) null else parcel.readDouble()
            val messageName = parcel.readString()
            val qrcode = parcel.readString()!!
            return QRCodeExportFileParams(format, key, name, amount, messageName, qrcode)
        }

        override fun newArray(size: Int): Array<QRCodeExportFileParams?> = arrayOfNulls(size)
    }

    override fun toString(): String {
        return "QRCodeExportFileParams(format=$format, key=$key, name=$name, amount=$amount, message=$message, qrcode=$qrcode)"
    }



    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QRCodeExportFileParams) return false

        if (format != other.format) return false
        if (key != other.key) return false
        if (name != other.name) return false
        // Casting to Any? makes the comparison use boxed equals, so NaN matches NaN and 0.0
        // differs from -0.0, which agrees with Double.hashCode.
        if ((amount as Any?) != other.amount) return false
        if (message != other.message) return false
        if (qrcode != other.qrcode) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with the multiplier 31, and a null amount or message adds 0.
        var result = format.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + qrcode.hashCode()
        return result
    }


}
