/*
 * Gson fills the amount, agent modality, provider and type, and the class parcels them in a fixed
 * order.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Change or withdraw figures of a pix withdrawal. */
data class ChangeOrWithdraw(
    @SerializedName("amount") var amount: Double? = null,
    @SerializedName("agent_modality") val agentModality: String? = null,
    @SerializedName("withdrawal_service_provider") val withdrawalServiceProvider: String? = null,
    /** 1 when the figure is the one the payer chose. */
    @SerializedName("type") val type: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nullable amount and type use writeValue so null comes back as null, not zero.
        parcel.writeValue(amount)
        parcel.writeString(agentModality)
        parcel.writeString(withdrawalServiceProvider)
        parcel.writeValue(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChangeOrWithdraw> {
        /**
         * Reads back in write order; amount and type come from readValue and are cast to nullable
         * Double and Int.
         */
        override fun createFromParcel(parcel: Parcel) = ChangeOrWithdraw(
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?
        )

        override fun newArray(size: Int): Array<ChangeOrWithdraw?> = arrayOfNulls(size)
    }
}
