/*
 * Carries wallet ids, a fund id and an optional promise value and dates between Android components
 * in a Parcel. Parcel stores no field names, so writeToParcel and the Parcel constructor must keep
 * the same field order, and CREATOR rebuilds instances through that constructor.
 */
package br.com.daldadex.iti.reinsertion.domain.model.request

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class GetProposalsRequest(
    val walletIds: List<String>,
    val fundId: String,
    val promiseValue: BigDecimal?,
    val paymentDatePromise: String?,
    val paymentDateOtherInstallments: String?
) : Parcelable
{
    // The required fields use !!, so a parcel holding null there throws NullPointerException,
    // while the three nullable fields pass null straight through.
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal?,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeStringList(walletIds)
        parcel.writeString(fundId)
        // BigDecimal goes in as Serializable, so a null promise value is kept and read back as
        // null by the cast above.
        parcel.writeSerializable(promiseValue)
        parcel.writeString(paymentDatePromise)
        parcel.writeString(paymentDateOtherInstallments)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetProposalsRequest>
    {
        override fun createFromParcel(parcel: Parcel): GetProposalsRequest
        {
            return GetProposalsRequest(parcel)
        }

        override fun newArray(size: Int): Array<GetProposalsRequest?>
        {
            return arrayOfNulls(size)
        }
    }
}
