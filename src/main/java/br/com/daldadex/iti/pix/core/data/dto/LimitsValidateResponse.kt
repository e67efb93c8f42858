/*
 * Maps a limits validation reply into a transaction object and a single-limit flag, both with
 * defaults. In the parcel the transaction comes first and the flag follows as 1 or 0. The parcel
 * constructor reads them back in that same order.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

internal data class LimitsValidateResponse(
    @SerializedName("transaction")
    val transactionInfo: TransactionVO = TransactionVO(),
    @SerializedName("has_single_limit")
    val hasSingleLimit: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        TransactionVO.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        transactionInfo.writeToParcel(parcel, flags)
        parcel.writeInt(if (hasSingleLimit) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LimitsValidateResponse> {
        override fun createFromParcel(parcel: Parcel): LimitsValidateResponse =
            LimitsValidateResponse(
                parcel
            )

        override fun newArray(size: Int): Array<LimitsValidateResponse?> = arrayOfNulls(size)
    }
}
