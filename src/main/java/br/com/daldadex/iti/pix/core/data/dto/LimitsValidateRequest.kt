/*
 * Carries the body of a limits validation request, with snake_case JSON keys. Every property has a
 * default, so an empty request can be built with no arguments. Parcelling mirrors the constructor
 * field for field: transaction info, payment holder, an optional destination holder behind a
 * presence int, the validation flag as an int and the schedule date as a string.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

internal data class LimitsValidateRequest(
    @SerializedName("transaction")
    val transactionInfo: TransactionInfoDTO = TransactionInfoDTO(),
    @SerializedName("payment_holder")
    val paymentHolder: DestinationHolderDTO = DestinationHolderDTO(),
    @SerializedName("destination_holder")
    val destinationHolderDTO: DestinationHolderDTO? = DestinationHolderDTO(),
    @SerializedName("validate_payments_methods")
    val validatePaymentMethods: Boolean = true,
    @SerializedName("schedule_date")
    val scheduleDate: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        TransactionInfoDTO.CREATOR.createFromParcel(parcel),
        DestinationHolderDTO.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DestinationHolderDTO.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        transactionInfo.writeToParcel(parcel, flags)
        paymentHolder.writeToParcel(parcel, flags)
        if (destinationHolderDTO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            destinationHolderDTO.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (validatePaymentMethods) 1 else 0)
        // A null scheduleDate round-trips as null through writeString and readString. It does not
        // come back as the default empty string.
        parcel.writeString(scheduleDate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LimitsValidateRequest> {
        override fun createFromParcel(parcel: Parcel): LimitsValidateRequest =
            LimitsValidateRequest(
                parcel
            )

        override fun newArray(size: Int): Array<LimitsValidateRequest?> = arrayOfNulls(size)
    }
}
