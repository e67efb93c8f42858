/*
 * Holds an owner's bank account, document, id and name, read by Gson through the serialized names
 * and also written to and rebuilt from an Android Parcel. writeToParcel and the Parcel constructor
 * handle the fields in the same order, and each nested object is preceded by an int flag of 0 or
 * 1.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OwnerBO(
    @SerializedName("bankAccount") val bankAccount: BankAccountBO? = null,
    @SerializedName("document") val document: DocumentBO? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
) : Parcelable {

    /**
     * Reads the fields in the order they were written. A flag of 0 means that object was null and
     * none of its fields follow; 1 means its fields come next.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else BankAccountBO.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DocumentBO.CREATOR.createFromParcel(parcel),
        parcel.readString(), parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bankAccount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bankAccount.writeToParcel(parcel, flags)
        }
        if (document == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            document.writeToParcel(parcel, flags)
        }
        // The strings need no flag because writeString records a null itself.
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OwnerBO> {
        override fun createFromParcel(parcel: Parcel): OwnerBO = OwnerBO(parcel)
        override fun newArray(size: Int): Array<OwnerBO?> = arrayOfNulls(size)
    }
}
