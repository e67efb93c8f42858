/*
 * Holds the data for the holder of a payment destination. Gson fills it from the snake_case JSON
 * keys, and it travels between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor work as a pair and must handle the fields in the same order. Nested DTOs are written
 * by their own writeToParcel and read back through their own CREATOR. Each nullable object, and
 * the amount, is preceded by an int presence flag.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. bankAccount
 * defaults to an empty BankAccountDTO rather than null, and the parceling code depends on this
 * because it writes bankAccount with no null flag.
 */
data class DestinationHolderDTO(
    @SerializedName("bankaccount") val bankAccount: BankAccountDTO = BankAccountDTO(), // conta destino
    @SerializedName("name") val name: String? = null, // nome do detentor
    @SerializedName("document_number") val documentNumber: String? = null,
    @SerializedName("document") val documentNumberRetail: String? = null, // numero de documento
    @SerializedName("entity_type") val entityType: String? = null,
    @SerializedName("company_name") val fantasyName: String? = null, // nome de fantasia
    @SerializedName("key") val key: DocumentKey? = null,
    @SerializedName("is_ispb_iti") val isIspbIti: Boolean = false,
    @SerializedName("address") val address: AddressDTO? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("amount") val amount: Double? = null, // valor associado ao recebedor
    @SerializedName("phone_number") val phoneNumber: String? = null, // numero de telefone
    @SerializedName("phone_area_code") val phoneAreaCode: String? = null,
    @SerializedName("local_contact_name") val localContactName: String? = null
) : Parcelable {

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Inside with(dest), `this` is the Parcel. Bare writeInt and writeDouble calls go to dest, and
     * the DTO's own properties are reached through this@DestinationHolderDTO.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        bankAccount.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(documentNumber);
        dest.writeString(documentNumberRetail);
        dest.writeString(entityType);
        dest.writeString(fantasyName);
        // Writes 0 when the key is absent, or 1 followed by the key's own fields. The constructor
        // reads this int to decide whether to call DocumentKey.CREATOR at all.
        if (this@DestinationHolderDTO.key == null) {
            writeInt(0);
        } else {
            writeInt(1);
            this@DestinationHolderDTO.key.writeToParcel(this, flags);
        }
        // The Boolean is stored as an int. The constructor reads any non-zero value as true.
        val isIspbIti_out = if (isIspbIti) 1 else 0;
        dest.writeInt(isIspbIti_out);
        if (this@DestinationHolderDTO.address == null) {
            writeInt(0);
        } else {
            writeInt(1);

            this@DestinationHolderDTO.address.writeToParcel(this, flags);
        }
        dest.writeString(type);
        // For example, amount 12.5 writes 1 and then 12.5, while a null amount writes only 0. The
        // reader then skips readDouble and yields null.
        if (this@DestinationHolderDTO.amount == null) {
            writeInt(0);
        } else {
            writeInt(1);
            writeDouble(this@DestinationHolderDTO.amount);
        }
        dest.writeString(phoneNumber);
        dest.writeString(phoneAreaCode);
        dest.writeString(localContactName);
    }

    /**
     * Android looks up the companion named CREATOR to rebuild instances. newArray returns an array
     * of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<DestinationHolderDTO> {
        override fun createFromParcel(parcel: Parcel): DestinationHolderDTO {
            return DestinationHolderDTO(parcel);
        }

        override fun newArray(size: Int): Array<DestinationHolderDTO?> {
            return arrayOfNulls(size);
        }
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. Adding or moving a field on only
     * one side shifts every later read onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
    bankAccount = br.com.daldadex.iti.pix.core.data.dto.BankAccountDTO.CREATOR.createFromParcel(parcel),
    name = parcel.readString(),
    documentNumber = parcel.readString(),
    documentNumberRetail = parcel.readString(),
    entityType = parcel.readString(),
    fantasyName = parcel.readString(),
    key = if (parcel.readInt() == 0)
        null
    else
         br.com.daldadex.iti.pix.core.data.dto.DocumentKey.CREATOR.createFromParcel(parcel),
    isIspbIti = parcel.readInt() != 0,
    address = if (parcel.readInt() == 0)
        null
    else
        br.com.daldadex.iti.pix.core.data.dto.AddressDTO.CREATOR.createFromParcel(parcel),
    type = parcel.readString(),
    amount = if (parcel.readInt() == 0)
        null
    else
        parcel.readDouble(),
    phoneNumber = parcel.readString(),
    phoneAreaCode = parcel.readString(),
    localContactName = parcel.readString());

}
