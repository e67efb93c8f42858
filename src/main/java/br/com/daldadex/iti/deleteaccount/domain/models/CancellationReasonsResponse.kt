/*
 * Holds the cancellation reasons Gson reads from the cancellation_reasons key, and passes them
 * between Android components as a Parcelable. writeToParcel stores the reason count and then each
 * reason in order. CREATOR reads the count back and rebuilds that many reasons, so both sides must
 * keep this layout.
 */
package br.com.daldadex.iti.deleteaccount.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CancellationReasonsResponse(
    @SerializedName("cancellation_reasons")
    val reasons: List<CancellationReason> = emptyList()
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancellationReasonsResponse> = object : Parcelable.Creator<CancellationReasonsResponse> {
            override fun createFromParcel(parcel: Parcel): CancellationReasonsResponse {
                var parcelableTypeInformation2 = parcel.readInt()
                var result = ArrayList<CancellationReason>(parcelableTypeInformation2)
                // The loop counts down to zero. For example, a stored count of 3 reads three
                // reasons in their original order.
                while (parcelableTypeInformation2 != 0) {
                    result.add(CancellationReason.CREATOR.createFromParcel(parcel))
                    parcelableTypeInformation2--
                }
                return CancellationReasonsResponse(result)
            }

            override fun newArray(size: Int): Array<CancellationReasonsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(reasons.size)
        for (reason in reasons) {
            reason.writeToParcel(parcel, 0)
        }
    }
}
