/*
 * Bundles a type, an optional key, bank info, an optional amount and a message, and makes them
 * Parcelable so they can travel in a Parcel. writeToParcel and Creator.createFromParcel form one
 * sequential format that has to stay in step: the type name, a presence int with the key, the bank
 * info, a presence int with the amount, then the message. Equality and hashing cover all five
 * fields.
 */
package com.daldadex.iti.features.receive.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.daldadex.iti.features.receive.domain.types.QRCodeType

class QRCodeParams(
    var type: QRCodeType = QRCodeType.LEGACY,
    var key: QRCodePixItemKeyBO? = null,
    var bankInfoBO: BankInfoBO = com.daldadex.iti.features.receive.domain.model.BankInfoBO(),
    var amount: Double? = null,
    var message: String? = null
) : Parcelable{

    class Creator : Parcelable.Creator<QRCodeParams> {
        override fun createFromParcel(`in`: Parcel): QRCodeParams {
            return QRCodeParams(
                type = enumValueOf(`in`.readString()!!),
                key = (if (`in`.readInt() == 0) null else com.daldadex.iti.features.receive.domain.model.QRCodePixItemKeyBO.CREATOR.createFromParcel(
                    `in`
                )),
                bankInfoBO = (com.daldadex.iti.features.receive.domain.model.BankInfoBO.CREATOR.createFromParcel(
                    `in`
                )),
                amount = (if (`in`.readInt() == 0) null else `in`.readDouble()),
                message = (`in`.readString())
            )
        }

        override fun newArray(size: Int): Array<QRCodeParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QRCodeParams> = Creator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is QRCodeParams) {
            return false
        }

        return this.type == other.type &&
                this.key == other.key &&
                this.bankInfoBO == other.bankInfoBO &&
                this.amount == other.amount &&
                this.message == other.message
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // A null field adds 0, so two instances with both keys null hash alike, matching equals.
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + bankInfoBO.hashCode()
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "QRCodeParams(type=$type, key=$key, bankInfoBO=$bankInfoBO, amount=$amount, message=$message)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel stores no field names, so the order of these writes must match the reads in
        // createFromParcel exactly.
        dest.writeString(type.name)
        if (key == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            key!!.writeToParcel(dest, flags)
        }
        bankInfoBO.writeToParcel(dest, flags)
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amount!!)
        }
        dest.writeString(message)
    }
}
