/*
 * Holds one bank account record whose fields Gson fills from JSON using the SerializedName keys,
 * and lets it travel between Android components as a Parcelable. writeToParcel writes the fields
 * in constructor order, and Creator.createFromParcel reads them back in that same order, so the
 * two must always change together. Each nullable Int, Boolean or Double is written as a 0/1
 * presence int followed by its value, while nullable strings go straight through writeString. The
 * companion copy builds a new instance from another instance's fields.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Several JSON keys differ from the property names: "bank" fills bankNumber, "branch" fills agency
 * and "check_digit" fills accountDigit.
 */
data class BankAccountVO(
    @SerializedName("type") val type: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("bank_name") val bankName: String? = null,
    @SerializedName("account_type") val accountType: String? = null,
    @SerializedName("program_id") val programId: Int = 0,
    @SerializedName("status") val status: String = "",
    @SerializedName("id") val id: Int? = null,
    @SerializedName("bank") val bankNumber: String? = "",
    @SerializedName("branch") val agency: String = "",
    @SerializedName("account_number") val accountNumber: String = "",
    @SerializedName("check_digit") val accountDigit: String = "",
    @SerializedName("interoperability") val interoperability: String? = null,
    @SerializedName("active") val active: Boolean? = null,
    @SerializedName("current_balance") val currentBalance: Double? = null,
    @SerializedName("account_id") val accountId: Int? = null,
    @SerializedName("phone_country_code") val phoneCountryCode: String? = null,
    @SerializedName("phone_area_code") val phoneAreaCode: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("creation_date") val creationDate: String? = null,
    @SerializedName("last_update") val lastUpdate: String? = null,
    @SerializedName("id_beneficiary") val idBeneficiary: String? = null
) : Parcelable {

    /**
     * Any reorder, insertion or removal here shifts every later read in createFromParcel, so the
     * unparceled fields come out wrong.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(nickname)
        parcel.writeString(bankName)
        parcel.writeString(accountType)
        parcel.writeInt(programId)
        parcel.writeString(status)
        // For id = 42 this writes 1 and then 42, but for null it writes only 0, so the reader must
        // check the flag before reading a value.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(bankNumber)
        parcel.writeString(agency)
        parcel.writeString(accountNumber)
        parcel.writeString(accountDigit)
        parcel.writeString(interoperability)
        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int: true writes 1 then 1, false writes 1 then 0, and
            // null writes a single 0.
            parcel.writeInt(if (active) 1 else 0)
        }
        if (currentBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(currentBalance)
        }
        if (accountId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(accountId)
        }
        // These nullable strings need no flag, because Parcel.writeString accepts null and
        // readString returns it.
        parcel.writeString(phoneCountryCode)
        parcel.writeString(phoneAreaCode)
        parcel.writeString(phoneNumber)
        parcel.writeString(creationDate)
        parcel.writeString(lastUpdate)
        parcel.writeString(idBeneficiary)
    }

    /**
     * Returns 0 because the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankAccountVO> = Creator()

        /**
         * Passes all 22 properties by position, so a new constructor parameter must also be added
         * here in the same slot.
         */
        fun copy(model: BankAccountVO) = BankAccountVO(
            model.type,
            model.name,
            model.nickname,
            model.bankName,
            model.accountType,
            model.programId,
            model.status,
            model.id,
            model.bankNumber,
            model.agency,
            model.accountNumber,
            model.accountDigit,
            model.interoperability,
            model.active,
            model.currentBalance,
            model.accountId,
            model.phoneCountryCode,
            model.phoneAreaCode,
            model.phoneNumber,
            model.creationDate,
            model.lastUpdate,
            model.idBeneficiary
        )
    }

    class Creator : Parcelable.Creator<BankAccountVO> {
        /**
         * The reads for status, agency, accountNumber and accountDigit use !! because those
         * properties are non-null. In each takeIf chain, a flag of 0 yields null and reads nothing
         * more, so the next read lines up with the next field.
         */
        override fun createFromParcel(parcel: Parcel): BankAccountVO {
            // Nullable values are preceded by a presence flag (0 = null)
            return BankAccountVO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls that the framework fills with created items.
         */
        override fun newArray(size: Int): Array<BankAccountVO?> {
            return arrayOfNulls(size)
        }
    }
}
