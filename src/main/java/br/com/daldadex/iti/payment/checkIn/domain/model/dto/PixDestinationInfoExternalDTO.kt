/*
 * Carries the destination account details of a Pix transfer (holder, document, participant,
 * branch, account, key and optional transaction ids) and lets Android pass them between components
 * as a Parcelable. Writing and reading are strictly positional: writeToParcel emits the fourteen
 * fields in declaration order, and CREATOR rebuilds an instance through the Parcel constructor,
 * which reads them back in that same order.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.dto

import android.os.Parcel
import android.os.Parcelable

data class PixDestinationInfoExternalDTO(
    val name: String,
    val documentNumber:String,
    val entityType:String,
    val ispb:String,
    val participantName:String,
    val branch:String,
    val accountNumber:String,
    val checkDigit:String,
    val accountType:String,
    val pixKeyType: String = "",
    val pixKeyValue: String = "",
    val endToEndId:String?=null,
    val paymentOrderId: String? = null,
    val entryMode:String?=null

): Parcelable{
    /**
     * The reads must follow writeToParcel field by field; the first eleven use !!, so a null in
     * any of those slots throws, while the last three may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString()!! ,
        parcel.readString() ,
        parcel.readString() ,
        parcel.readString()
    )

    /**
     * Any new field must be written at the same position here and read at that position in the
     * Parcel constructor, or every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(documentNumber)
        parcel.writeString(entityType)
        parcel.writeString(ispb)
        parcel.writeString(participantName)
        parcel.writeString(branch)
        parcel.writeString(accountNumber)
        parcel.writeString(checkDigit)
        parcel.writeString(accountType)
        parcel.writeString(pixKeyType)
        parcel.writeString(pixKeyValue)
        parcel.writeString(endToEndId)
        parcel.writeString(paymentOrderId)
        parcel.writeString(entryMode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<PixDestinationInfoExternalDTO> {
            override fun createFromParcel(parcel: Parcel): PixDestinationInfoExternalDTO {
                return PixDestinationInfoExternalDTO(parcel)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<PixDestinationInfoExternalDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
