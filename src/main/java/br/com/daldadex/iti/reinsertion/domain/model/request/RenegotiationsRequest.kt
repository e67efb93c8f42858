/*
 * Wraps a single product id so it can cross Android components in a Parcel.
 */
package br.com.daldadex.iti.reinsertion.domain.model.request

import android.os.Parcel
import android.os.Parcelable

data class RenegotiationsRequest(
    private val productId: String
) : Parcelable
{
    // A parcel holding null in that slot makes !! throw NullPointerException rather than build an
    // instance with a missing id.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(productId)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RenegotiationsRequest>
    {
        override fun createFromParcel(parcel: Parcel): RenegotiationsRequest
        {
            return RenegotiationsRequest(parcel)
        }

        override fun newArray(size: Int): Array<RenegotiationsRequest?>
        {
            return arrayOfNulls(size)
        }
    }
}
