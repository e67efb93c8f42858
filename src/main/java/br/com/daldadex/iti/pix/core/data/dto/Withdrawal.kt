/*
 * Groups two optional ChangeOrWithdraw values under the JSON keys "change" and "withdraw", both
 * null by default. For Parcelable, writeToParcel writes change and then withdraw, each followed by
 * the nested object's own output, and the Parcel constructor reads them back in exactly that order
 * through ChangeOrWithdraw.CREATOR.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Withdrawal(
    @SerializedName("change")
    val change: ChangeOrWithdraw? = null,
    @SerializedName("withdraw")
    val withdraw: ChangeOrWithdraw? = null
) : Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ChangeOrWithdraw.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) ChangeOrWithdraw.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: if change is null and withdraw is present, the Parcel holds 0, 1 and then
        // withdraw's fields. On reading, 0 makes change null before withdraw's flag is read.
        if (change == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // change is a val, so after the null check it is smart-cast to non-null. The same
            // flags value is passed on to the nested object.
            change.writeToParcel(parcel, flags)
        }
        if (withdraw == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            withdraw.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Withdrawal> {
        override fun createFromParcel(parcel: Parcel): Withdrawal {
            return Withdrawal(parcel)
        }

        override fun newArray(size: Int): Array<Withdrawal?> {
            return arrayOfNulls(size)
        }
    }
}
