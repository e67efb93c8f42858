/*
 * Carries a destination's credential data between Android components as a Parcelable.
 * writeToParcel and createFromParcel must handle the same fields in the same order. Each nullable
 * nested object or number is preceded by an int flag, 0 for absent and 1 for present, while
 * strings are written directly and the Pix key goes through the Serializable path.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class DestinationHolderCredentialsSuccess(
    val name: String? = null,
    val documentNumber: String? = null,
    val bankAccount: BankAccountCredentialsSuccess?= null,
    val availableLimit: Double? = null,
    val entityType: String? = null,
    val phoneCountry: String? = null,
    val phoneArea: String? = null,
    val phoneNumber: String? = null,
    val fantasyName: String? = null,
    val amount: Int? = null,
    val key : PixKey? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order here is the parcel format: name, document, account flag and body, limit flag
     * and value, five strings, amount flag and value, then key.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
        writeString(documentNumber)
        if(bankAccount == null)
            writeInt(0)
        else{
            writeInt(1)
            bankAccount.writeToParcel(this,flags)
        }

        if(availableLimit == null)
            writeInt(0)
        else{
            writeInt(1)
            writeDouble(availableLimit)
        }
        writeString(entityType)
        writeString(phoneCountry)
        writeString(phoneArea)
        writeString(phoneNumber)
        writeString(fantasyName)
        if(amount == null)
            writeInt(0)
        else{
            writeInt(1)
            writeInt(amount)
        }
        writeSerializable(key as Serializable?)
    }

    companion object CREATOR : Parcelable.Creator<DestinationHolderCredentialsSuccess> {
        override fun createFromParcel(parcel: Parcel): DestinationHolderCredentialsSuccess = with(parcel) {
            val _name = readString()
            val _documentNumber = readString()
            // A 0 flag means no account body was written, so nothing more is read; otherwise the
            // nested CREATOR reads the account from the current parcel position.
            val _bankAccount = if(readInt() == 0) null else{
                BankAccountCredentialsSuccess.CREATOR.createFromParcel(parcel)
            }

            val _availableLimit =  if(readInt() == 0) null else readDouble()

            val _entityType = readString()
            val _phoneCountry = readString()
            val _phoneArea = readString()
            val _phoneNumber = readString()
            val _fantasyName = readString()
            // For example, an amount of 150 was written as 1 then 150, so flag 1 leads readInt to
            // return 150; a null amount wrote only the 0.
            val _amount = if(readInt() == 0) null else readInt()
            val _key = readSerializable() as PixKey?
            DestinationHolderCredentialsSuccess(_name, _documentNumber, _bankAccount, _availableLimit,
                _entityType, _phoneCountry, _phoneArea, _phoneNumber, _fantasyName, _amount, _key)
        }

        override fun newArray(size: Int): Array<DestinationHolderCredentialsSuccess?> {
            return arrayOfNulls(size)
        }


    }

}
