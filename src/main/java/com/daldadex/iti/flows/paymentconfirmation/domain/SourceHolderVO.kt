/*
 * Carries a source holder's bank account, document, name, phone and account id, which Gson maps
 * from JSON. It can travel between Android components as a Parcelable with a hand-written format.
 * writeToParcel and createFromParcel must handle the same fields in the same order.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.daldadex.iti.domain.models.data.BankAccountVO

data class SourceHolderVO(
    @SerializedName("bankaccount") val bankAccount: BankAccountVO = BankAccountVO(),
    @SerializedName("document_number") val documentNumber: String = "",
    @SerializedName("entity_type") val entityType: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("phone_area_code") val phoneAreaCode: Int = 0,
    @SerializedName("phone_country_code") val phoneCountryCode: Int = 0,
    @SerializedName("phone_number") val phoneNumber: Int = 0,
    @SerializedName("company_name") val fantasyName: String? = null,
    @SerializedName("account_id") val accountId: Long? = 0L
): Parcelable {
    /**
     * Reading is purely positional, so adding, removing or reordering a write needs the same
     * change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(bankAccount, flags)
        parcel.writeString(documentNumber)
        parcel.writeString(entityType)
        parcel.writeString(name)
        parcel.writeInt(phoneAreaCode)
        parcel.writeInt(phoneCountryCode)
        parcel.writeInt(phoneNumber)
        // fantasyName may be null, and the reader keeps it nullable.
        parcel.writeString(fantasyName)
        // A presence flag precedes the optional account id
        if (accountId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(accountId)
        }
    }

    /**
     * Zero declares that no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SourceHolderVO> {
        override fun createFromParcel(parcel: Parcel): SourceHolderVO {
            // The !! calls hold because only non-null values are written to these slots. The last
            // argument mirrors the flag: reading 1 is followed by the long, and reading 0 gives
            // null.
            return SourceHolderVO(
                parcel.readParcelable<BankAccountVO>(SourceHolderVO::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        /**
         * Returns an empty array of the requested size, for the framework to fill.
         */
        override fun newArray(size: Int): Array<SourceHolderVO?> {
            return arrayOfNulls(size)
        }
    }
}
