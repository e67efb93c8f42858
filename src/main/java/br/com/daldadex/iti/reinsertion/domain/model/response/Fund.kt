/*
 * Read from JSON and passed between screens as a Parcel. A Parcel keeps no field names, so
 * writeToParcel and the parcel constructor must keep the same field order. Wallets travel nested
 * inside, as a count followed by each one.
 */
package br.com.daldadex.iti.reinsertion.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A debt owner (fund) with the wallets of debts the customer holds with it; when it is multi-select,
 * several of its wallets may be renegotiated together.
 */
data class Fund(
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String?,
    @SerializedName("wallets") val wallets: List<Wallet>,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("multi_select") val isMultiSelect: Boolean = false
) : Parcelable {

    /**
     * The wallet count is read before the wallets themselves. The two booleans come back from
     * ints, where any non-zero value is true. Only type may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        List(parcel.readInt()) { Wallet.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * For example, an active fund with two wallets that is not multi-select writes name, code, id,
     * type, 2, wallet one, wallet two, 1, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeInt(wallets.size)
        wallets.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isMultiSelect) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Fund> {
        override fun createFromParcel(parcel: Parcel): Fund = Fund(parcel)

        override fun newArray(size: Int): Array<Fund?> = arrayOfNulls(size)
    }
}
