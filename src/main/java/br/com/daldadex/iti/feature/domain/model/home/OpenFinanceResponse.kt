/*
 * Wraps an ActionOpenFinance status and an optional list of OpenFinanceDataResponse entries,
 * parcelled by hand. writeToParcel writes the status name, a presence flag, then the list size and
 * each entry's fields. createFromParcel reads them in that order and hands each entry to
 * OpenFinanceDataResponse.CREATOR, which reads from the same Parcel position.
 */
package br.com.daldadex.iti.feature.domain.model.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OpenFinanceResponse(
    @SerializedName("status")
    val status: ActionOpenFinance,
    @SerializedName("data")
    val data: List<OpenFinanceDataResponse>?
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<OpenFinanceResponse> = Creator()
    }
    class Creator : Parcelable.Creator<OpenFinanceResponse> {
        override fun createFromParcel(parcel: Parcel): OpenFinanceResponse {
            // valueOf throws IllegalArgumentException if the stored name is not an
            // ActionOpenFinance constant.
            val status: ActionOpenFinance = ActionOpenFinance.valueOf(parcel.readString()!!)
            // A zero marker means the list was written as null
            val data: List<OpenFinanceDataResponse>? = if (parcel.readInt() == 0) null else {
                val listSize = parcel.readInt()
                // An empty list writes size 0 and reads back as an empty list, not null.
                ArrayList<OpenFinanceDataResponse>(listSize).apply { repeat(listSize) { add(OpenFinanceDataResponse.CREATOR.createFromParcel(parcel)) } }
            }
            return OpenFinanceResponse(status, data)
        }
        override fun newArray(size: Int): Array<OpenFinanceResponse?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) { 
parcel.writeString(status.name)
if (data == null) {
    parcel.writeInt(0)
} else {
    // Flag 1 keeps an empty list distinct from null, which writes only the 0 flag.
    parcel.writeInt(1)
    parcel.writeInt(data.size)
    // Entries are written inline with no per-item marker, so each must be read back in full before
    // the next starts.
    data.forEach { it.writeToParcel(parcel, flags) }
}
    }
}
