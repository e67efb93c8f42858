/*
 * Holds transaction details that Gson maps from JSON keys such as product_code and amount. The
 * fields are strings except amount, a nullable Double that defaults to 0.0. When parceled, eight
 * strings are written in declaration order, followed by a presence flag and then the amount. The
 * Parcel constructor reads them back in exactly that sequence. QrCodeData embeds this layout
 * directly in its own parcel, so changing the order or the number of fields breaks both classes'
 * round trips.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain.qrcodedata

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Transaction(
    @SerializedName("global_id")
    val idGlobal: String? = null,
    @SerializedName("timestamp")
    val timestamp: String? = null,
    @SerializedName("product_code")
    val product_code: String? = null,
    @SerializedName("installments")
    val installments: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("payment_data_source")
    val payment_data_source: String? = null,
    @SerializedName("currency_code")
    val currency_code: String? = null,
    @SerializedName("country_code")
    val country_code: String? = null,
    @SerializedName("amount")
    val amount: Double? = 0.0
) : Parcelable {

    /**
     * The last argument reads the presence flag written by writeToParcel and reads a double only
     * when the flag is nonzero.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readDouble()
    )

    override fun describeContents() = 0

    override fun writeToParcel(writeParcel: Parcel, flags: Int) = writeParcel.run {
        writeString(idGlobal)
        writeString(timestamp)
        writeString(product_code)
        writeString(installments)
        writeString(type)
        writeString(payment_data_source)
        writeString(currency_code)
        writeString(country_code)

        // writeDouble takes a primitive, so null needs a flag. An amount of 12.5 writes 1 then
        // 12.5, while null writes only 0, which the constructor turns back into null.
        if (amount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(amount)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, as Android requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Transaction> = object : Parcelable.Creator<Transaction> {
            override fun createFromParcel(parcel: Parcel): Transaction = Transaction(parcel)

            override fun newArray(size: Int): Array<Transaction?> = arrayOfNulls(size)
        }
    }
}
