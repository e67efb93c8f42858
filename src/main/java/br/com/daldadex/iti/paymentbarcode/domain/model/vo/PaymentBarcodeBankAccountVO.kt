/*
 * Holds one bank account record as Gson maps it from JSON keys, and lets Android pass it between
 * components as a Parcelable. writeToParcel writes every field in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always be changed
 * together. Nullable Int, Boolean and Double fields are written as an int presence flag, followed
 * by the value only when the flag is 1. Nullable strings go straight through writeString, which
 * records null itself.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.vo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Several JSON keys differ from the property names: "bank" fills bankNumber, "branch" fills agency
 * and "check_digit" fills accountDigit.
 */
class PaymentBarcodeBankAccountVO(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("bank_name")
    val bankName: String? = null,
    @SerializedName("account_type")
    val accountType: String? = null,
    @SerializedName("program_id")
    val programId: Int = 0,
    @SerializedName("status")
    val status: String = "",
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("bank")
    val bankNumber: String = "",
    @SerializedName("branch")
    val agency: String = "",
    @SerializedName("account_number")
    val accountNumber: String = "",
    @SerializedName("check_digit")
    val accountDigit: String = "",
    @SerializedName("interoperability")
    val interoperability: String? = null,
    @SerializedName("active")
    val active: Boolean? = null,
    @SerializedName("current_balance")
    val currentBalance: Double? = null,
    @SerializedName("account_id")
    val accountId: Int? = null,
    @SerializedName("phone_country_code")
    val phoneCountryCode: String? = null,
    @SerializedName("phone_area_code")
    val phoneAreaCode: String? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("creation_date")
    val creationDate: String? = null,
    @SerializedName("last_update")
    val lastUpdate: String? = null,
    @SerializedName("id_beneficiary")
    val idBeneficiary: Int? = null

) : Parcelable {
    // Returns 0 because the parcel carries no file descriptors or other special objects.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(type)
            writeString(name)
            writeString(nickname)
            writeString(bankName)
            writeString(accountType)
            writeInt(programId)
            writeString(status)
            // With id 42 this writes 1 then 42; with a null id it writes only 0, so the reader can
            // tell whether a second int follows.
            id?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(bankNumber)
            writeString(agency)
            writeString(accountNumber)
            writeString(accountDigit)
            writeString(interoperability)

            // A present Boolean takes two ints: false writes 1 then 0, true writes 1 then 1, and
            // null writes a single 0.
            active?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)

            currentBalance?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)

            accountId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            writeString(phoneCountryCode)
            writeString(phoneAreaCode)
            writeString(phoneNumber)
            writeString(creationDate)
            writeString(lastUpdate)

            idBeneficiary?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

        }
    }

    // Named CREATOR so the platform finds it as the class's static CREATOR field when rebuilding
    // objects from a parcel.
    companion object CREATOR : Parcelable.Creator<PaymentBarcodeBankAccountVO> {
        override fun createFromParcel(parcel: Parcel): PaymentBarcodeBankAccountVO {
            with(parcel) {
                val type = readString()
                val name = readString()
                val nickname = readString()
                val bankName = readString()
                val accountType = readString()
                val programId = readInt()
                // status and the four account strings below are non-null properties, so
                // writeToParcel always writes a real string at these positions; the !! throws if a
                // null string is read here instead.
                val status = readString()!!

                // Reads the presence flag first, and any non-zero flag means the next int is the
                // id, mirroring the 1 or 0 written above.
                val id = when (readInt()) {
                    0 -> null
                    else -> readInt()
                }

                val bankNumber = readString()!!
                val agency = readString()!!
                val accountNumber = readString()!!
                val accountDigit = readString()!!
                val interoperability = readString()

                // A flag of 1 followed by 0 gives false, and a flag of 1 followed by any non-zero
                // int gives true. A flag of 0 gives null without reading a second int.
                val active = when (readInt()) {
                    0 -> null
                    else -> readInt() != 0
                }
                val currentBalance = when (readInt()) {
                    0 -> null
                    else -> readDouble()
                }
                val accountId = when (readInt()) {
                    0 -> null
                    else -> readInt()
                }

                val phoneCountryCode = readString()
                val phoneAreaCode = readString()
                val phoneNumber = readString()
                val creationDate = readString()
                val lastUpdate = readString()

                val idBeneficiary = when (readInt()) {
                    0 -> null
                    else -> readInt()
                }

                // The arguments are positional, so they must follow the constructor's parameter
                // order, which the read order above already matches.
                return PaymentBarcodeBankAccountVO(
                    type,
                    name,
                    nickname,
                    bankName,
                    accountType,
                    programId,
                    status,
                    id,
                    bankNumber,
                    agency,
                    accountNumber,
                    accountDigit,
                    interoperability,
                    active,
                    currentBalance,
                    accountId,
                    phoneCountryCode,
                    phoneAreaCode,
                    phoneNumber,
                    creationDate,
                    lastUpdate,
                    idBeneficiary
                )
            }
        }

        /**
         * Creates the empty array that Parcel fills when it reads an array of these objects.
         */
        override fun newArray(size: Int): Array<PaymentBarcodeBankAccountVO?> {
            return arrayOfNulls(size)
        }
    }
}
