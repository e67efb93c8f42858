/*
 * Holds a transfer destination's holder details, mapped from JSON by Gson field names and passed
 * between Android components as a Parcelable. A Parcel carries no field names, so the Parcel
 * constructor and writeToParcel must list the same fields in the same order with the same types.
 * Adding a field therefore means changing both at the same position. CREATOR is the object Android
 * uses to rebuild single instances and arrays.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.pix.core.data.dto.BankAccountVO
import com.google.gson.annotations.SerializedName

data class DestinationHolderVO(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("document_number")
    val documentNumber: String = "",
    @SerializedName("bankaccount")
    val bankAccount: BankAccountVO = BankAccountVO(),
    @SerializedName("available_limit")
    val availableLimit: Double = 0.0,
    @SerializedName("entity_type")
    val entityType: String? = "",
    @SerializedName("phone_country_code")
    val phoneCountry: String? = "",
    @SerializedName("phone_area_code")
    val phoneArea: String? = "",
    @SerializedName("phone_number")
    val phoneNumber: String? = "",
    @SerializedName("company_name")
    val fantasyName: String? = "",
    @SerializedName("amount")
    val amount: Int = 0,
    @SerializedName("key")
    val key: PixKeyVO? = null

): Parcelable {
    /**
     * Reads fields back in the order writeToParcel wrote them. The non-null assertions on name and
     * documentNumber hold for parcels this class writes, because both properties are non-null
     * Strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        BankAccountVO.CREATOR.createFromParcel(parcel),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        // a leading 0 marks an absent key
        if (parcel.readInt() == 0) null else PixKeyVO.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(documentNumber)
        // The bank account is written inline rather than as a tagged Parcelable. BankAccountVO's
        // read must consume exactly what its write produced, or every later field is misread.
        bankAccount.writeToParcel(parcel, flags)
        parcel.writeDouble(availableLimit)
        parcel.writeString(entityType)
        parcel.writeString(phoneCountry)
        parcel.writeString(phoneArea)
        parcel.writeString(phoneNumber)
        parcel.writeString(fantasyName)
        parcel.writeInt(amount)
        // With a null key only 0 is written, and the reader returns null without calling PixKeyVO.
        // With a key, 1 comes first and is followed by the key's own fields.
        if (key == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            key.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DestinationHolderVO> {
        override fun createFromParcel(parcel: Parcel): DestinationHolderVO {
            return DestinationHolderVO(parcel)
        }

        override fun newArray(size: Int): Array<DestinationHolderVO?> {
            return arrayOfNulls(size)
        }
    }
}
