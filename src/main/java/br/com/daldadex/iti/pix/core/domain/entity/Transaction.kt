/*
 * An amount and an id that Gson fills from the JSON names "amount" and "id", and that can travel
 * in a Parcel.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Transaction(
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("id") val id: String? = null
) : Parcelable {

    /**
     * Must stay in the same order as the reads in createFromParcel; writeValue lets a null amount
     * come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(amount)
        parcel.writeString(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Transaction> {
        override fun createFromParcel(parcel: Parcel) = Transaction(
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Transaction?> = arrayOfNulls(size)
    }
}
