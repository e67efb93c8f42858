/*
 * A bank account record mapped from JSON by Gson through its SerializedName keys, which also
 * travels between Android components as a Parcelable. writeToParcel flattens every field in a
 * fixed order, and readFromParcel, reached through CREATOR, rebuilds the object by reading the
 * same sequence back. Nullable Int, Boolean and Double fields carry an extra presence flag, while
 * strings rely on Parcel's own null support. Adding, removing or reordering a field requires the
 * same change in both methods, or every later value is read from the wrong position.
 */
package com.daldadex.iti.domain.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Deprecated(
    message = "This class should not be used anymore. A new class was created in common domain.",
    replaceWith = ReplaceWith("com.daldadex.iti.common.domain.account.model.BankAccountVO"),
    level = DeprecationLevel.WARNING
)
data class BankAccountVO(
    @SerializedName("type") val type: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("bank_name") val bankName: String? = null,
    @SerializedName("account_type") val accountType: String? = null,
    @SerializedName("program_id") val programId: Int = 0,
    @SerializedName("status") val status: String = "",

    @SerializedName("id") val id: Int? = null,
    @SerializedName("bank") val bankNumber: String = "",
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

    // Returns 0 because the parcel holds no file descriptors or other special objects.
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {

            writeString(type)
            writeString(name)
            writeString(nickname)
            writeString(bankName)
            writeString(accountType)
            writeInt(programId)
            // status is non-null here, and the reader restores it with a non-null assertion.
            writeString(status)

            // Nullable values are written as a presence flag followed by the value
            if (id != null) {
                // A flag of 1 is followed by the value; a null id writes only the 0 flag, so the
                // reader must skip the second read. Example: id = 42 writes 1, 42, while id = null
                // writes just 0.
                writeInt(1)
                writeInt(id)
            } else {
                writeInt(0)
            }

            // These four non-null bank strings are read back with non-null assertions, in this
            // same order.
            writeString(bankNumber)
            writeString(agency)
            writeString(accountNumber)
            writeString(accountDigit)

            writeString(interoperability)

            if (active == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The Boolean becomes a second int of 1 or 0, and the reader treats any non-zero
                // value as true.
                writeInt(if (active) 1 else 0)
            }

            if (currentBalance == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The double follows its flag only when present, matching the flag check on the
                // read side.
                writeDouble(currentBalance)
            }

            if (accountId != null) {
                writeInt(1)
                writeInt(accountId)
            } else {
                writeInt(0)
            }

            writeString(phoneCountryCode)
            writeString(phoneAreaCode)
            writeString(phoneNumber)
            writeString(creationDate)
            writeString(lastUpdate)

            writeString(idBeneficiary)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BankAccountVO> {
            // Delegates to readFromParcel so the field order is kept in one place.
            override fun createFromParcel(parcel: Parcel): BankAccountVO = readFromParcel(parcel)

            // Supplies empty slots for arrays of this type, which Parcel fills itself.
            override fun newArray(size: Int): Array<BankAccountVO?> = arrayOfNulls(size)
        }

        private fun readFromParcel(parcel: Parcel): BankAccountVO {
            // Kotlin evaluates named arguments in the order they are written, so each read
            // consumes the next parcel value exactly in writeToParcel's sequence. Each ternary
            // reads the presence flag before deciding whether to read a value.
            return BankAccountVO(
                type = parcel.readString(),
                name = parcel.readString(),
                nickname = parcel.readString(),
                bankName = parcel.readString(),
                accountType = parcel.readString(),
                programId = parcel.readInt(),
                status = parcel.readString()!!,
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                bankNumber = parcel.readString()!!,
                agency = parcel.readString()!!,
                accountNumber = parcel.readString()!!,
                accountDigit = parcel.readString()!!,
                interoperability = parcel.readString(),
                active = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                currentBalance = if (parcel.readInt() == 0) null else parcel.readDouble(),
                accountId = if (parcel.readInt() == 0) null else parcel.readInt(),
                phoneCountryCode = parcel.readString(),
                phoneAreaCode = parcel.readString(),
                phoneNumber = parcel.readString(),
                creationDate = parcel.readString(),
                lastUpdate = parcel.readString(),
                idBeneficiary = parcel.readString()
            )
        }
    }
}
