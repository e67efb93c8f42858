/*
 * Parcels a wallet whose debit list may be absent. A presence flag written before the list keeps
 * null apart from an empty list. The name may be null, while the id is asserted non-null when
 * read.
 */
package br.com.daldadex.iti.reinsertion.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A wallet of a fund: the group of debits that are renegotiated together.
 */
data class Wallet(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
    @SerializedName("debits") val debits: List<Debit>?
) : Parcelable {

    /**
     * The flag is read first. A value of 0 means the debits are null; otherwise a count follows
     * and that many debits are read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Debit.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // For example, debits = null writes only 0, while debits = [] writes 1 and then 0.
        if (debits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(debits.size)
            debits.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Wallet> {
        override fun createFromParcel(parcel: Parcel): Wallet = Wallet(parcel)

        override fun newArray(size: Int): Array<Wallet?> = arrayOfNulls(size)
    }
}
