/*
 * Holds a directory contact: bank account, document number, entity type, name and key. Gson maps
 * it from JSON, and it moves between Android components as a Parcelable whose constructor reads
 * fields in the order writeToParcel writes them.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DictContactBO(
    @SerializedName("bankAccount")
    val bankAccount: BankAccountBO = BankAccountBO(),
    @SerializedName("documentNumber")
    val documentNumber: String? = null,
    @SerializedName("entityType")
    val entityType: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("key")
    val key: KeyBO = KeyBO()
):Parcelable {
    constructor(parcel: Parcel) : this(
        BankAccountBO.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        KeyBO.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Both nested objects are non-null and written inline with no presence flag. The CREATOR
        // reads in the Parcel constructor must mirror these calls exactly.
        bankAccount.writeToParcel(parcel, flags)
        parcel.writeString(documentNumber)
        parcel.writeString(entityType)
        parcel.writeString(name)
        key.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DictContactBO> {
        override fun createFromParcel(parcel: Parcel): DictContactBO {
            return DictContactBO(parcel)
        }

        override fun newArray(size: Int): Array<DictContactBO?> {
            return arrayOfNulls(size)
        }
    }
}
