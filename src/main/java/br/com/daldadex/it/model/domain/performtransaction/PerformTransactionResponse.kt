package br.com.daldadex.it.model.domain.performtransaction

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.common.SourceHolderVO
import com.daldadex.iti.data.recharge.RechargeDetailsResponse
import com.google.gson.annotations.SerializedName

class PerformTransactionResponse(
    @SerializedName("transaction_id") val transactionId: String = "",
    @SerializedName("transaction_code") val transactionCode: String = "",
    @SerializedName("observation") val observation: String? = null,
    @SerializedName("source_holder") val sourceHolder: SourceHolderVO = SourceHolderVO(),
    @SerializedName("destination_holder") val destinationHolder: SourceHolderVO = SourceHolderVO(),
    @SerializedName("recharge_details") val rechargeDetails: RechargeDetailsResponse? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(transactionCode)
        parcel.writeString(observation)
        sourceHolder.writeToParcel(parcel, flags)
        destinationHolder.writeToParcel(parcel, flags)
        parcel.writeInt(if (rechargeDetails != null) 1 else 0)
        rechargeDetails?.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PerformTransactionResponse> =
            object : Parcelable.Creator<PerformTransactionResponse> {
                override fun createFromParcel(parcel: Parcel) = PerformTransactionResponse(
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString(),
                    SourceHolderVO.CREATOR.createFromParcel(parcel),
                    SourceHolderVO.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) RechargeDetailsResponse.createFromParcel(parcel) else null
                )

                override fun newArray(size: Int): Array<PerformTransactionResponse?> = arrayOfNulls(size)
            }
    }
}
