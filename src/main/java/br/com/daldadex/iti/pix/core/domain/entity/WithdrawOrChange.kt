/*
 * An amount with its agent modality and withdrawal service provider, read by Gson from snake_case
 * JSON names and able to travel in a Parcel.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WithdrawOrChange(
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("agent_modality") val agentModality: String? = null,
    @SerializedName("withdrawal_service_provider") val withdrawalServiceProvider: String? = null
) : Parcelable {

    /**
     * The order amount, modality, provider must match the positional reads in createFromParcel;
     * writeValue keeps a null amount null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(amount)
        parcel.writeString(agentModality)
        parcel.writeString(withdrawalServiceProvider)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WithdrawOrChange> {
        override fun createFromParcel(parcel: Parcel) = WithdrawOrChange(
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<WithdrawOrChange?> = arrayOfNulls(size)
    }
}
