/*
 * Holds one bank account record read by Gson from the JSON keys below and carries it between
 * Android components as a Parcelable. writeToParcel writes every field in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two lists must change
 * together. Strings are written directly. Nullable numbers and the nullable Boolean go through a
 * 0/1 presence marker, and the value follows only when it is present.
 */
package com.daldadex.iti.common.domain.account.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class BankAccountVO(
        @SerializedName("type")
        private val type: String? = null,
        @SerializedName("name")
        private val name: String? = null,
        @SerializedName("nickname")
        private val nickname: String? = null,
        @SerializedName("bank_name")
        private val bankName: String? = null,
        @SerializedName("account_type")
        private val accountType: String? = null,
        @SerializedName("program_id")
        private val programId: Int = 0,
        @SerializedName("status")
        private val status: String = "",
        @SerializedName("id")
        private val id: Int? = null,
        @SerializedName("bank")
        private val bankNumber: String = "",
        @SerializedName("branch")
        private val agency: String = "",
        @SerializedName("account_number")
        private val accountNumber: String = "",
        @SerializedName("check_digit")
        private val accountDigit: String = "",
        @SerializedName("interoperability")
        private val interoperability: String? = null,
        @SerializedName("active")
        private val active: Boolean? = null,
        @SerializedName("current_balance")
        val currentBalance: Double? = null,
        @SerializedName("account_id")
        private val accountId: Int? = null,
        @SerializedName("phone_country_code")
        private val phoneCountryCode: String? = null,
        @SerializedName("phone_area_code")
        private val phoneAreaCode: String? = null,
        @SerializedName("phone_number")
        private val phoneNumber: String? = null,
        @SerializedName("creation_date")
        private val creationDate: String? = null,
        @SerializedName("last_update")
        private val lastUpdate: String? = null,
        @SerializedName("id_beneficiary")
        private val idBeneficiary: Int? = null
) : Parcelable {

    // No file descriptors or special objects are written, so the content flags are 0.
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(name)
        dest.writeString(nickname)
        dest.writeString(bankName)
        dest.writeString(accountType)
        // programId is a non-null Int, so it is written bare with no presence marker, and the
        // reader takes it with a single readInt.
        dest.writeInt(programId)
        dest.writeString(status)
        // Presence marker: 0 alone means null, and 1 is followed by the value; for example, id 42
        // writes 1 then 42, while a null id writes only 0.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }

        dest.writeString(bankNumber)
        dest.writeString(agency)
        dest.writeString(accountNumber)
        dest.writeString(accountDigit)
        dest.writeString(interoperability)

        // The Boolean is stored as an int after the marker, 1 for true and 0 for false.
        if (active == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (active) 1 else 0)
        }

        // Same marker scheme, but the value that follows is a double.
        if (currentBalance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(currentBalance!!)
        }

        if (accountId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(accountId)
        }

        dest.writeString(phoneCountryCode)
        dest.writeString(phoneAreaCode)
        dest.writeString(phoneNumber)
        dest.writeString(creationDate)
        dest.writeString(lastUpdate)

        // idBeneficiary is the last entry, matching the last read in createFromParcel.
        if (idBeneficiary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(idBeneficiary)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankAccountVO> = object : Parcelable.Creator<BankAccountVO> {
            // Reads values in exactly the write order; moving one read or write shifts every later
            // field. The !! on status, bankNumber, agency, accountNumber and accountDigit throws
            // NullPointerException if the parcel held null for any of them.
            override fun createFromParcel(inParcel: Parcel): BankAccountVO {
                val type = inParcel.readString()
                val name = inParcel.readString()
                val nickname = inParcel.readString()
                val bankName = inParcel.readString()
                val accountType = inParcel.readString()
                val programId = inParcel.readInt()
                val status = inParcel.readString()
                // The marker is read first, and the second readInt runs only when the marker is
                // nonzero, so a null id consumes one int.
                val id = if (inParcel.readInt() == 0) null else inParcel.readInt()

                val bankNumber = inParcel.readString()
                val agency = inParcel.readString()
                val accountNumber = inParcel.readString()
                val accountDigit = inParcel.readString()
                val interoperability = inParcel.readString()

                // Any nonzero stored value becomes true, so 1 maps back to true and 0 to false.
                val active = if (inParcel.readInt() == 0) null else inParcel.readInt() != 0
                val currentBalance = if (inParcel.readInt() == 0) null else inParcel.readDouble()
                val accountId = if (inParcel.readInt() == 0) null else inParcel.readInt()

                val phoneCountryCode = inParcel.readString()
                val phoneAreaCode = inParcel.readString()
                val phoneNumber = inParcel.readString()
                val creationDate = inParcel.readString()
                val lastUpdate = inParcel.readString()
                val idBeneficiary = if (inParcel.readInt() == 0) null else inParcel.readInt()

                return BankAccountVO(type, name, nickname, bankName, accountType, programId, status!!, id,
                        bankNumber!!, agency!!, accountNumber!!, accountDigit!!, interoperability, active,
                        currentBalance, accountId, phoneCountryCode, phoneAreaCode, phoneNumber, creationDate,
                        lastUpdate, idBeneficiary)
            }

            // Returns an array of the requested size filled with nulls.
            override fun newArray(size: Int): Array<BankAccountVO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
