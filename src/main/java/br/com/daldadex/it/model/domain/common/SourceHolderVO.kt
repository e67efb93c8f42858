package br.com.daldadex.it.model.domain.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.daldadex.iti.domain.models.data.BankAccountVO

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
    private val phoneCountryCode: Int = 0,

    @SerializedName("phone_number")
    val phoneNumber: Int = 0,

    @SerializedName("company_name")
    val fantasyName: String? = null,

    @SerializedName("account_id")
    private val accountId: Long? = 0L

) : Parcelable {

    /** The holder's person type code (PersonType.id, "F" or "J"): its entity type; null when it has none. */
    val personType: String? get() = entityType.ifEmpty { null }

    /** The name the holder shows: its trade name (a company's). */
    val displayName: String? get() = fantasyName

    val document: String get() = documentNumber

    /** How the holder is named on a receipt: its document number; null when it has none. */
    val primaryIdentifier: String? get() = documentNumber.ifEmpty { null }

    /** The holder's phone ("area code + number"), when it has no document; null when it has neither. */
    val secondaryIdentifier: String? get() = if (phoneNumber != 0 && documentNumber.isEmpty()) "$phoneAreaCode$phoneNumber" else null

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(bankAccount, flags)
        parcel.writeString(documentNumber)
        parcel.writeString(entityType)
        parcel.writeString(name)
        parcel.writeInt(phoneAreaCode)
        parcel.writeInt(phoneCountryCode)
        parcel.writeInt(phoneNumber)
        parcel.writeString(fantasyName)
        // Presence flag, followed by the value when present
        accountId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<SourceHolderVO> {
        override fun createFromParcel(parcel: Parcel): SourceHolderVO {
            return SourceHolderVO(
                parcel.readParcelable<BankAccountVO>(SourceHolderVO::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<SourceHolderVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SourceHolderVO> = Creator()
    }
}
