package br.com.daldadex.iti.openfinancepayment.domain.entity.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * The balance line of the generic screen: shown when isShowBalance, with the text in balance.
 */
data class OpfpBalanceLabel(
    val isShowBalance: Boolean,
    val title: String?,
    val balance: String?
) : Parcelable {
    /**
     * Carries the balance line's data across a Parcel by hand. The boolean is written as the int 1
     * or 0, and any non-zero value reads back as true. The two strings follow, in an order that
     * reading must repeat.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isShowBalance) 1 else 0)
        out.writeString(title)
        out.writeString(balance)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpfpBalanceLabel> = object : Parcelable.Creator<OpfpBalanceLabel> {
            override fun createFromParcel(source: Parcel): OpfpBalanceLabel =
                OpfpBalanceLabel(source.readInt() != 0, source.readString(), source.readString())

            override fun newArray(size: Int): Array<OpfpBalanceLabel?> = arrayOfNulls(size)
        }
    }
}
