/*
 * Holds one stored card as Gson decodes it and passes it between Android components as a
 * Parcelable. Every constructor parameter has a default, so a JSON key that is missing keeps null
 * or false. The parcel constructor reads the fields in exactly the order writeToParcel writes
 * them. Equality and hashing use all six fields.
 */
package br.com.daldadex.iti.managecards.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A card stored on file: its stored id, bin, name, last digits, brand and whether it is
 * registered (verified) for use.
 */
class CreditCardDTO(
    @SerializedName("card_stored_uuid")
    val id: String? = null,
    @SerializedName("bin")
    val bin: String? = null,
    @SerializedName("name_card")
    val nameCard: String? = null,
    @SerializedName("final_number")
    val finalNumber: String? = null,
    @SerializedName("brand")
    val brand: String? = null,
    @SerializedName("registered")
    val registered: Boolean = false
) : Parcelable {

    /**
     * Returns finalNumber as is; cardId() and isRegistered() likewise return the raw fields.
     */
    val cardNumber: String? get() = finalNumber

    fun cardId(): String? = id

    fun isRegistered(): Boolean = registered

    /**
     * Reading order must match writeToParcel. The boolean travels as an int, and any nonzero value
     * reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(bin)
        parcel.writeString(nameCard)
        parcel.writeString(finalNumber)
        parcel.writeString(brand)
        parcel.writeInt(if (registered) 1 else 0)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean =
        other is CreditCardDTO && id == other.id && bin == other.bin && nameCard == other.nameCard &&
            finalNumber == other.finalNumber && brand == other.brand && registered == other.registered

    /**
     * Hashes the same six fields that equals compares, so equal cards hash alike.
     */
    override fun hashCode(): Int = listOf(id, bin, nameCard, finalNumber, brand, registered).hashCode()

    companion object CREATOR : Parcelable.Creator<CreditCardDTO> {
        override fun createFromParcel(parcel: Parcel): CreditCardDTO = CreditCardDTO(parcel)

        override fun newArray(size: Int): Array<CreditCardDTO?> = arrayOfNulls(size)
    }
}
