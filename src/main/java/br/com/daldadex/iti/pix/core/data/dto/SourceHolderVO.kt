/*
 * Carries holder data in which the strings and Int phone parts default to empty and zero, plus an
 * optional company name and account id, and makes it passable through a Parcel. writeToParcel lays
 * out the fields in declaration order, nested bank account first, and parseFromParcel rebuilds the
 * object from that same positional sequence, so the two must change together.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SourceHolderVO(
    @SerializedName("bankaccount")
    val bankAccount: BankAccountVO = BankAccountVO(),
    @SerializedName("document_number")
    val documentNumber: String = "",
    @SerializedName("entity_type")
    val entityType: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("phone_area_code")
    val phoneAreaCode: Int = 0,
    @SerializedName("phone_country_code")
    val phoneCountryCode: Int = 0,
    @SerializedName("phone_number")
    val phoneNumber: Int = 0,
    @SerializedName("company_name")
    val fantasyName: String? = null,
    @SerializedName("account_id")
    val accountId: Long? = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        bankAccount.writeToParcel(parcel, flags)
        parcel.writeString(documentNumber)
        parcel.writeString(entityType)
        parcel.writeString(name)
        // The phone parts are plain Ints with no flag, so a default 0 round-trips as 0 and cannot
        // be told apart from an unset value.
        parcel.writeInt(phoneAreaCode)
        parcel.writeInt(phoneCountryCode)
        parcel.writeInt(phoneNumber)
        parcel.writeString(fantasyName)
        // Presence flag (0 = null, 1 = present) followed by the value
        val accountId = accountId
        // accountId defaults to 0 rather than null, so this flag is 0 only when a caller passes
        // null explicitly.
        if (accountId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(accountId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SourceHolderVO> {
        override fun createFromParcel(parcel: Parcel): SourceHolderVO {
            return parseFromParcel(parcel)
        }

        fun parseFromParcel(parcel: Parcel): SourceHolderVO {
            // The three !! reads for documentNumber, entityType and name throw if the parcel holds
            // null at those positions, which writeToParcel does not write because those fields are
            // non-null. fantasyName is nullable, so it is read without !!.
            return SourceHolderVO(
                BankAccountVO.CREATOR.createFromParcel(parcel),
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

        override fun newArray(size: Int): Array<SourceHolderVO?> {
            return createArray(size)
        }

        fun createArray(size: Int): Array<SourceHolderVO?> {
            return arrayOfNulls(size)
        }
    }
}
